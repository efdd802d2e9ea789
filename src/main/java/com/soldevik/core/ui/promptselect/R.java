package com.soldevik.core.ui.promptselect;

public final class R {

  private R() {
    // Private constructor that disallows instantiation of the class.
  }

  public static final class attr {
    private attr() {
    }

    public static int description = 0x7f0401b6;
    public static int descriptionTextAppearance = 0x7f0401b7;
    public static int descriptionTextColor = 0x7f0401b8;
    public static int imageTintColor = 0x7f040283;
    public static int image_src = 0x7f040285;
    public static int state_collapsed = 0x7f0404ce;
    public static int state_expanded = 0x7f0404d2;
    public static int title = 0x7f040572;
    public static int titleTextAppearance = 0x7f04057d;
    public static int titleTextColor = 0x7f04057e;
  }

  public static final class id {
    private id() {
    }

    public static int prompt_to_select_description = 0x7f0a0427;
    public static int prompt_to_select_icon_end = 0x7f0a0428;
    public static int prompt_to_select_title = 0x7f0a0429;
    public static int prompt_to_select_view = 0x7f0a042a;
  }

  public static final class layout {
    private layout() {
    }

    public static int layout_prompt_to_select = 0x7f0d0066;
  }

  public static final class styleable {
    private styleable() {
    }

    public static int[] PromptToSelectView = {
      0x7f0401b6,  0x7f0401b7,  0x7f0401b8,  0x7f040283,  0x7f040285,
      0x7f0404ce,  0x7f0404d2,  0x7f040572,  0x7f04057d,  0x7f04057e
    };
    public static int PromptToSelectView_description = 0;
    public static int PromptToSelectView_descriptionTextAppearance = 1;
    public static int PromptToSelectView_descriptionTextColor = 2;
    public static int PromptToSelectView_imageTintColor = 3;
    public static int PromptToSelectView_image_src = 4;
    public static int PromptToSelectView_state_collapsed = 5;
    public static int PromptToSelectView_state_expanded = 6;
    public static int PromptToSelectView_title = 7;
    public static int PromptToSelectView_titleTextAppearance = 8;
    public static int PromptToSelectView_titleTextColor = 9;
  }
}
