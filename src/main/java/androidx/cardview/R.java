package androidx.cardview;

public final class R {
  private R () {
  }

  public static final class attr {
    public static final int cardBackgroundColor = 2130968883;

    public static final int cardCornerRadius = 2130968884;

    public static final int cardElevation = 2130968885;

    public static final int cardMaxElevation = 2130968887;

    public static final int cardPreventCornerOverlap = 2130968888;

    public static final int cardUseCompatPadding = 2130968889;

    public static final int cardViewStyle = 2130968890;

    public static final int contentPadding = 2130969041;

    public static final int contentPaddingBottom = 2130969042;

    public static final int contentPaddingLeft = 2130969044;

    public static final int contentPaddingRight = 2130969045;

    public static final int contentPaddingTop = 2130969047;

    private attr () {
    }
  }

  public static final class color {
    public static final int cardview_dark_background = 2131099820;

    public static final int cardview_light_background = 2131099821;

    public static final int cardview_shadow_end_color = 2131099822;

    public static final int cardview_shadow_start_color = 2131099823;

    private color () {
    }
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131165301;

    public static final int cardview_default_elevation = 2131165302;

    public static final int cardview_default_radius = 2131165303;

    private dimen () {
    }
  }

  public static final class style {
    public static final int Base_CardView = 2131886100;

    public static final int CardView = 2131886368;

    public static final int CardView_Dark = 2131886369;

    public static final int CardView_Light = 2131886370;

    private style () {
    }
  }

  public static final class styleable {
    public static final int CardView_android_minHeight = 1;

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    public static final int[] CardView = new int[] {
      16843071, 16843072, 2130968883, 2130968884, 2130968885, 2130968887, 2130968888, 2130968889, 2130969041, 2130969042, 2130969044, 2130969045, 2130969047
    };

    private styleable () {
    }
  }
}
