package com.soldevik.core.ui.contentloader;

public final class R {

  private R() {
    // Private constructor that disallows instantiation of the class.
  }

  public static final class attr {
    private attr() {
    }

    public static int description = 0x7f0401b6;
  }

  public static final class id {
    private id() {
    }

    public static int progress_bar = 0x7f0a041c;
    public static int progress_bar_description = 0x7f0a041f;
  }

  public static final class layout {
    private layout() {
    }

    public static int layout_content_loader = 0x7f0d0062;
  }

  public static final class styleable {
    private styleable() {
    }

    public static int[] ContentLoader = { 0x7f0401b6 };
    public static int ContentLoader_description = 0;
  }
}
