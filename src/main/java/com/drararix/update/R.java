package com.drararix.update;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

      public static final int update_title;
      public static final int update_download_finish;
      public static final int no_new_version_msg = 2131820692;
      public static final int update_download_failed;
      public static final int update_download_failed_msg;
      public static final int update_download_tip = 2131820830;
      public static final int update_download_processing;
      public static final int update_install;
      public static final int cancel;
      public static final int update_download_start;
      public static final int update_new_version;
      public static final int app_name;
      public static final int no_new_version_title = 2131820693;

      static {
          update_title = 2131820833;
          update_download_finish = 2131820827;
          update_download_failed = 2131820825;
          update_download_failed_msg = 2131820826;
          update_download_processing = 2131820828;
          update_install = 2131820831;
          cancel = 2131820587;
          update_download_start = 2131820829;
          update_new_version = 2131820832;
          app_name = 2131820584;
      }
  }

  public static final class drawable {
    private drawable() {}

    public static final int shipment_person;

    static {
      shipment_person = 2131231148;
    }
  }

}
