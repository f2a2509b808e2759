package com.Valdaria.CosaNostra;

public final class R {
    public static final class anim {
        public static final int fadein_home=0x7f040000;
        public static final int fadein_splash=0x7f040001;
        public static final int fadeout=0x7f040002;
        public static final int fadeout_splash=0x7f040003;
    }
    public static final class array {
        public static final int CategoryNames=0x7f060000;
        public static final int MenuItems=0x7f060001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int DarkGray=0x7f070001;
        public static final int black=0x7f070002;
        public static final int brownOutline=0x7f070003;
        public static final int buttonTextColor=0x7f070000;
        public static final int subCategoryBG=0x7f070004;
    }
    public static final class drawable {
        public static final int aboutpage=0x7f020000;
        public static final int aboutpage_image=0x7f020001;
        public static final int aboutus_header=0x7f020002;
        public static final int aboutusicon=0x7f020003;
        public static final int accountsicon=0x7f020004;
        public static final int arrowicon=0x7f020005;
        public static final int bevcimage=0x7f020006;
        public static final int bevhimage=0x7f020007;
        public static final int burgerimage=0x7f020008;
        public static final int cnicon=0x7f020009;
        public static final int collapse=0x7f02000a;
        public static final int dessertimage=0x7f02000b;
        public static final int directionsicon=0x7f02000c;
        public static final int expand=0x7f02000d;
        public static final int fbicon=0x7f02000e;
        public static final int fbposts=0x7f02000f;
        public static final int ic_launcher=0x7f020010;
        public static final int ice=0x7f020011;
        public static final int mainpagebuttons=0x7f020012;
        public static final int mainpagebuttons1=0x7f020013;
        public static final int mainpagebuttons_=0x7f020014;
        public static final int mainpagebuttons_down=0x7f020015;
        public static final int mainpagebuttons_up=0x7f020016;
        public static final int menu_groups_buttons_=0x7f020017;
        public static final int menuicon=0x7f020018;
        public static final int othersimage=0x7f020019;
        public static final int paniniimage=0x7f02001a;
        public static final int pizzaimage=0x7f02001b;
        public static final int plush=0x7f02001c;
        public static final int plusv=0x7f02001d;
        public static final int reservationicon=0x7f02001e;
        public static final int saladimage=0x7f02001f;
        public static final int smokerimage=0x7f020020;
        public static final int soupsimage=0x7f020021;
        public static final int splashscreen=0x7f020022;
        public static final int titleimage=0x7f020023;
        public static final int topppingsimage=0x7f020024;
    }
    public static final class id {
        public static final int ButtonDirections=0x7f0a000b;
        public static final int ButtonFBupdates=0x7f0a000d;
        public static final int ButtonMenu=0x7f0a000a;
        public static final int ButtonReservations=0x7f0a000c;
        public static final int ButtonmngAcnts=0x7f0a000e;
        public static final int OrdersLayout=0x7f0a002b;
        public static final int Price=0x7f0a0025;
        public static final int TextView05=0x7f0a0026;
        public static final int TextView01=0x7f0a0030;
        public static final int TextView02=0x7f0a0033;
        public static final int TextView03=0x7f0a0036;
        public static final int TotalPrice=0x7f0a002c;
        public static final int accountInfoActivate=0x7f0a0007;
        public static final int accountinfoAddress=0x7f0a0002;
        public static final int accountinfoDelete=0x7f0a0005;
        public static final int accountinfoEdit=0x7f0a0006;
        public static final int accountinfoEmail=0x7f0a0004;
        public static final int accountinfoName=0x7f0a0001;
        public static final int accountinfoNumber=0x7f0a0003;
        public static final int buttonAbout=0x7f0a000f;
        public static final int buttonConfirmorder=0x7f0a002e;
        public static final int buttonSignup=0x7f0a0038;
        public static final int buttonSubmit=0x7f0a0037;
        public static final int categoryImage=0x7f0a001b;
        public static final int categorySub=0x7f0a001a;
        public static final int collapseOrExpand=0x7f0a001c;
        public static final int dishname=0x7f0a0022;
        public static final int editTextAddress=0x7f0a0032;
        public static final int editTextEmail=0x7f0a0035;
        public static final int editTextName=0x7f0a0031;
        public static final int editTextPhone=0x7f0a0034;
        public static final int foodCategory=0x7f0a0019;
        public static final int homemenuMA=0x7f0a003a;
        public static final int imageView1=0x7f0a0009;
        public static final int ingredients=0x7f0a0027;
        public static final int itemNo=0x7f0a0024;
        public static final int mainLayout=0x7f0a0016;
        public static final int menuItemMainLayout=0x7f0a001f;
        public static final int menuNextButton=0x7f0a0018;
        public static final int menuScrollView=0x7f0a0015;
        public static final int menuitemCheckbox=0x7f0a0021;
        public static final int menuitemRL=0x7f0a0020;
        public static final int mngAccountsRL=0x7f0a0011;
        public static final int mngAccountsSL=0x7f0a0013;
        public static final int mngaccountMain=0x7f0a0010;
        public static final int mngaccountsAddNew=0x7f0a0012;
        public static final int orderitemRL=0x7f0a002f;
        public static final int quantity=0x7f0a0023;
        public static final int scrollView1=0x7f0a0008;
        public static final int subCategory=0x7f0a001d;
        public static final int subCategorySubs=0x7f0a001e;
        public static final int textView1=0x7f0a0014;
        public static final int textView2=0x7f0a0017;
        public static final int textView3=0x7f0a002d;
        public static final int textView5=0x7f0a0028;
        public static final int textView6=0x7f0a0029;
        public static final int textView7=0x7f0a002a;
        public static final int versionName=0x7f0a0039;
        public static final int webView1=0x7f0a0000;
    }
    public static final class layout {
        public static final int aboutus=0x7f030000;
        public static final int accountinfo=0x7f030001;
        public static final int home=0x7f030002;
        public static final int manageaccounts=0x7f030003;
        public static final int menu=0x7f030004;
        public static final int menu_exp_group=0x7f030005;
        public static final int menu_subcategory=0x7f030006;
        public static final int menuitum=0x7f030007;
        public static final int orderconfirmation=0x7f030008;
        public static final int ordereditem=0x7f030009;
        public static final int signup=0x7f03000a;
        public static final int signuppopup=0x7f03000b;
        public static final int splash=0x7f03000c;
    }
    public static final class menu {
        public static final int homemenu=0x7f090000;
    }
    public static final class string {
        public static final int Activate=0x7f050019;
        public static final int LabelAccountsInfo=0x7f050006;
        public static final int LabelAddAccount=0x7f050005;
        public static final int LabelEditAccount=0x7f050008;
        public static final int LabelManageAccounts=0x7f050009;
        public static final int LabelMenu=0x7f050003;
        public static final int LabelMenuPopup=0x7f050004;
        public static final int LabelOrderSummery=0x7f050007;
        public static final int MenuButton=0x7f050002;
        public static final int NoThousand=0x7f050013;
        public static final int Proceed=0x7f05000e;
        public static final int Rs=0x7f050012;
        public static final int YourOrdersAre=0x7f05000f;
        public static final int aboutus=0x7f05001b;
        public static final int accountinfoDelete=0x7f05000c;
        public static final int accountinfoEdit=0x7f05000d;
        public static final int address=0x7f050022;
        public static final int app_name=0x7f050001;
        public static final int directions=0x7f05001c;
        public static final int dishName=0x7f050015;
        public static final int email=0x7f050024;
        public static final int fbUpdates=0x7f05001e;
        public static final int hello=0x7f050000;
        public static final int ingredients=0x7f050016;
        public static final int itemNo=0x7f050014;
        public static final int mngAccnts=0x7f05000a;
        public static final int name=0x7f050021;
        public static final int optional=0x7f050028;
        public static final int phnNoHint=0x7f05001a;
        public static final int phone=0x7f050023;
        public static final int placeOrder=0x7f050011;
        public static final int price=0x7f050018;
        public static final int quantity=0x7f050017;
        public static final int reservations=0x7f05001d;
        public static final int salad=0x7f05001f;
        public static final int settings=0x7f05000b;
        public static final int signup=0x7f050027;
        public static final int signup_sentence=0x7f050026;
        public static final int spacesOnly=0x7f050020;
        public static final int subCategory=0x7f050029;
        public static final int subCategorySubs=0x7f05002a;
        public static final int submit=0x7f050025;
        public static final int taxExclusive=0x7f05002b;
        public static final int totalAmount=0x7f050010;
    }
    public static final class style {
        public static final int Animations_SplashScreen=0x7f080001;
        public static final int Theme_Transparent=0x7f080000;
    }
}
