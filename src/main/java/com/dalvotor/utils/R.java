package com.dalvotor.utils;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int icon = 0x7f0500ea;
        public static final int info = 0x7f0500ee;
        public static final int scrollView = 0x7f05011d;
        public static final int title = 0x7f050126;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f070000;
    }
}
