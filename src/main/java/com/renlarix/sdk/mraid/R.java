package com.renlarix.sdk.mraid;

public final class R {
   private R() {
   }

   public static final class Id {
      public static int closeBtn;
      public static int mainContainer;

      static {
         closeBtn = 2131362069;
         mainContainer = 2131362632;
      }

      private Id() {
      }
   }

   public static final class anim {
      public static int renlarix_bounce_edge_bottom = 2130772015;
      public static int renlarix_bounce_edge_left = 2130772016;
      public static int renlarix_bounce_edge_right = 2130772017;
      public static int renlarix_bounce_edge_top = 2130772018;
      public static int renlarix_close_pulltab = 2130772019;

      private anim() {
      }
   }

   public static final class layout {
      public static int renlarix_splash_ad_fullscreen;

      static {
         renlarix_splash_ad_fullscreen = 2131558792;
      }

      private layout() {
      }
   }

   public static final class style {
      public static int RenlaRixFullscreenActivityTranslucent;

      static {
         RenlaRixFullscreenActivityTranslucent = 2132017544;
      }

      private style() {
      }
   }
}
