package com.sylarel.sylarel81f56acdd3be;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int animation_enter=0x7f040000;
        public static final int animation_leave=0x7f040001;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f070000;
        public static final int ga_reportUncaughtExceptions=0x7f070001;
    }
    public static final class color {
        public static final int pagebackgroundcolor=0x7f080000;
        public static final int titletextcolor=0x7f080001;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int branding=0x7f020001;
        public static final int camera=0x7f020002;
        public static final int close=0x7f020003;
        public static final int facebook_icon=0x7f020004;
        public static final int fail=0x7f020005;
        public static final int greenprogress=0x7f020006;
        public static final int header_background=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int icon=0x7f020009;
        public static final int menu_item_background=0x7f02000a;
        public static final int notification=0x7f02000b;
        public static final int reload=0x7f02000c;
        public static final int share_facebook=0x7f02000d;
        public static final int social_facebook_button_blue=0x7f02000e;
        public static final int splash=0x7f02000f;
        public static final int success=0x7f020010;
        public static final int twitter=0x7f020011;
    }
    public static final class id {
        public static final int SplashImageView=0x7f0a0001;
        public static final int TheSplashLayout=0x7f0a0000;
        public static final int adView=0x7f0a001b;
        public static final int appname=0x7f0a0004;
        public static final int button1=0x7f0a0007;
        public static final int buttonCamera=0x7f0a000c;
        public static final int camera_image=0x7f0a000b;
        public static final int close=0x7f0a0003;
        public static final int gallery1=0x7f0a0013;
        public static final int galleryHeaderRelativeLayout=0x7f0a000e;
        public static final int galleryHeaderTextView=0x7f0a000f;
        public static final int header_left_btn=0x7f0a0005;
        public static final int header_right_btn=0x7f0a0006;
        public static final int imageBackToHome=0x7f0a0010;
        public static final int imageBackToHomeFromLoadURL=0x7f0a0017;
        public static final int loadURLHeaderTextView=0x7f0a0016;
        public static final int loadURLWebView=0x7f0a0018;
        public static final int loadUrlHeaderRelativeLayout=0x7f0a0015;
        public static final int mBtnTwitter=0x7f0a0020;
        public static final int mButtonPostStatus=0x7f0a000d;
        public static final int mainLinearLayout=0x7f0a0019;
        public static final int menuBodyLinearLayout=0x7f0a001f;
        public static final int menuItemDetailTextView=0x7f0a001d;
        public static final int menuItemPriceTextView=0x7f0a001e;
        public static final int menuItemTitleTextView=0x7f0a001c;
        public static final int menuScreenBackToHome=0x7f0a000a;
        public static final int menuScreenHeaderRelativeLayout=0x7f0a0008;
        public static final int menuScreenHeaderTextView=0x7f0a0009;
        public static final int progressBar1=0x7f0a0002;
        public static final int scrollView1=0x7f0a0011;
        public static final int switcher=0x7f0a0012;
        public static final int tutorialView=0x7f0a001a;
        public static final int viewFlipper1=0x7f0a0014;
        public static final int youtube_view=0x7f0a0021;
    }
    public static final class layout {
        public static final int activity_splash_screen=0x7f030000;
        public static final int custom=0x7f030001;
        public static final int demo=0x7f030002;
        public static final int facebook_share=0x7f030003;
        public static final int gallery=0x7f030004;
        public static final int loadweburl=0x7f030005;
        public static final int main=0x7f030006;
        public static final int menu_item=0x7f030007;
        public static final int menu_screen=0x7f030008;
        public static final int social_share=0x7f030009;
        public static final int videodemo=0x7f03000a;
    }
    public static final class string {
        public static final int already_registered=0x7f060005;
        public static final int app_name=0x7f060002;
        public static final int error_config=0x7f060004;
        public static final int ga_trackingId=0x7f060000;
        public static final int gcm_deleted=0x7f06000b;
        public static final int gcm_error=0x7f060009;
        public static final int gcm_message=0x7f060008;
        public static final int gcm_recoverable_error=0x7f06000a;
        public static final int gcm_registered=0x7f060006;
        public static final int gcm_unregistered=0x7f060007;
        public static final int hello=0x7f060001;
        public static final int options_clear=0x7f060013;
        public static final int options_exit=0x7f060014;
        public static final int options_register=0x7f060011;
        public static final int options_unregister=0x7f060012;
        public static final int server_register_error=0x7f06000f;
        public static final int server_registered=0x7f06000d;
        public static final int server_registering=0x7f06000c;
        public static final int server_unregister_error=0x7f060010;
        public static final int server_unregistered=0x7f06000e;
        public static final int title_activity_main=0x7f060003;
    }
    public static final class style {
        public static final int MyTheme=0x7f090002;
        public static final int Theme_Transparent=0x7f090000;
        public static final int WindowTitleBackground=0x7f090001;
    }
    public static final class xml {
        public static final int config=0x7f050000;
    }
}
