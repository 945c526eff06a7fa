// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, yyued), not served by any registry: only the members this app calls.
package com.opensource.svgaplayer;

/** A decoded animation; this stand-in never decodes one. */
public class SVGAVideoEntity {
}
