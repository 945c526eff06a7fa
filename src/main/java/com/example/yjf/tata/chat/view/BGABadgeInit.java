/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.yjf.tata.chat.view;

public class BGABadgeInit {
}
