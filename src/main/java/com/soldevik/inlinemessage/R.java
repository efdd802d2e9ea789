package com.soldevik.inlinemessage;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int icon = 2130969202;

    public static int mode = 2130969490;

    public static int text = 2130969875;

    private attr() {
    }
  }

  public static final class drawable {
    public static int background_inline_message = 2131230861;

    private drawable() {
    }
  }

  public static final class id {
    public static int alert = 2131361917;

    public static int background_inline_message = 2131361957;

    public static int error = 2131362211;

    public static int image_inline_message = 2131362475;

    public static int info = 2131362489;

    public static int success = 2131362998;

    public static int text_inline_message = 2131363055;

    public static int verbose = 2131363131;

    private id() {
    }
  }

  public static final class layout {
    public static int layout_inline_message = 2131558501;

    private layout() {
    }
  }

  public static final class styleable {
    public static int[] InlineMessage = {
        2130969202, 2130969490, 2130969875
    };

    public static int InlineMessage_icon = 0;

    public static int InlineMessage_mode = 1;

    public static int InlineMessage_text = 2;

    private styleable() {
    }
  }
}
