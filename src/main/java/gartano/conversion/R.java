package gartano.conversion;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int icon_area_1=0x7f020001;
        public static final int icon_area_2=0x7f020002;
        public static final int icon_capacity_1=0x7f020003;
        public static final int icon_capacity_2=0x7f020004;
        public static final int icon_length_1=0x7f020005;
        public static final int icon_length_2=0x7f020006;
        public static final int icon_weight_1=0x7f020007;
        public static final int icon_weight_2=0x7f020008;
    }
    public static final class id {
        public static final int about_button1=0x7f060002;
        public static final int about_textView1=0x7f060001;
        public static final int linearLayout1=0x7f060000;
        public static final int main_editText1=0x7f06000c;
        public static final int main_imageView1=0x7f060007;
        public static final int main_imageView2=0x7f060008;
        public static final int main_imageView3=0x7f060009;
        public static final int main_imageView4=0x7f06000a;
        public static final int main_linearLayout_Ad=0x7f060005;
        public static final int main_spinner1=0x7f06000d;
        public static final int main_tableLayout1=0x7f060003;
        public static final int main_tableRow1=0x7f060006;
        public static final int main_tableRow2=0x7f06000b;
        public static final int main_tableRow3=0x7f06000e;
        public static final int main_tableRow4=0x7f060010;
        public static final int main_tableRow5=0x7f060004;
        public static final int main_textView1=0x7f060011;
        public static final int main_textView2=0x7f06000f;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int str_about_exit_btn=0x7f050007;
        public static final int str_about_memo=0x7f050005;
        public static final int str_about_title=0x7f050006;
        public static final int str_et_hint_null=0x7f050002;
        public static final int str_menu_about=0x7f050003;
        public static final int str_menu_exit=0x7f050004;
        public static final int str_tv_equal=0x7f050001;
    }
    public static final class array {
        public static final int arr_area=0x7f040003;
        public static final int arr_capacity=0x7f040001;
        public static final int arr_length=0x7f040000;
        public static final int arr_weight=0x7f040002;
    }
}
