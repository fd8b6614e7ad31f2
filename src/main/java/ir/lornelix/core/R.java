package ir.lornelix.core;

public final class R {
	private R() {}

	public static final class anim {
		public static final int fade_in = 0x7f010000;
		public static final int fade_out = 0x7f010001;

		private anim() {
		}
	}

	public static final class color {
		public static final int _bg_item_payman1 = 0x7f020000;
		public static final int _bg_item_payman2 = 0x7f020001;
		public static final int activity_transparent = 0x7f020002;
		public static final int bg_seek_bar = 0x7f020003;
		public static final int button_font = 0x7f020004;
		public static final int failed = 0x7f020005;
		public static final int line = 0x7f020006;
		public static final int line_list = 0x7f020007;
		public static final int line_success = 0x7f020008;
		public static final int main = 0x7f020009;
		public static final int main_top = 0x7f02000a;
		public static final int portal_selection = 0x7f02000b;
		public static final int price_first = 0x7f02000c;
		public static final int price_font = 0x7f02000d;
		public static final int progress = 0x7f02000e;
		public static final int selected_portal = 0x7f02000f;
		public static final int success = 0x7f020010;
		public static final int text_font = 0x7f020011;
		public static final int transparent = 0x7f020012;

		private color() {
		}
	}

	public static final class dimen {
		public static final int _m_80 = 0x7f030000;
		public static final int h_0 = 0x7f030001;
		public static final int h_1 = 0x7f030002;
		public static final int h_16 = 0x7f030003;
		public static final int h_24 = 0x7f030004;
		public static final int h_30 = 0x7f030005;
		public static final int h_42 = 0x7f030006;
		public static final int h_48 = 0x7f030007;
		public static final int h_78 = 0x7f030008;
		public static final int h_94 = 0x7f030009;
		public static final int height_activity_add_payman = 0x7f03000a;
		public static final int height_activity_banking_portal_selection = 0x7f03000b;
		public static final int height_activity_banking_portal_selection_phone = 0x7f03000c;
		public static final int height_activity_directdebit = 0x7f03000d;
		public static final int height_activity_failed_result = 0x7f03000e;
		public static final int height_activity_success_result = 0x7f03000f;
		public static final int m_1 = 0x7f030010;
		public static final int m_10 = 0x7f030011;
		public static final int m_12 = 0x7f030012;
		public static final int m_14 = 0x7f030013;
		public static final int m_16 = 0x7f030014;
		public static final int m_18 = 0x7f030015;
		public static final int m_2 = 0x7f030016;
		public static final int m_20 = 0x7f030017;
		public static final int m_22 = 0x7f030018;
		public static final int m_24 = 0x7f030019;
		public static final int m_26 = 0x7f03001a;
		public static final int m_27 = 0x7f03001b;
		public static final int m_28 = 0x7f03001c;
		public static final int m_2_5 = 0x7f03001d;
		public static final int m_3 = 0x7f03001e;
		public static final int m_30 = 0x7f03001f;
		public static final int m_32 = 0x7f030020;
		public static final int m_4 = 0x7f030021;
		public static final int m_6 = 0x7f030022;
		public static final int m_64 = 0x7f030023;
		public static final int m_8 = 0x7f030024;
		public static final int p_1 = 0x7f030025;
		public static final int p_10 = 0x7f030026;
		public static final int p_12 = 0x7f030027;
		public static final int p_14 = 0x7f030028;
		public static final int p_16 = 0x7f030029;
		public static final int p_18 = 0x7f03002a;
		public static final int p_2 = 0x7f03002b;
		public static final int p_20 = 0x7f03002c;
		public static final int p_22 = 0x7f03002d;
		public static final int p_24 = 0x7f03002e;
		public static final int p_26 = 0x7f03002f;
		public static final int p_28 = 0x7f030030;
		public static final int p_3 = 0x7f030031;
		public static final int p_30 = 0x7f030032;
		public static final int p_32 = 0x7f030033;
		public static final int p_36 = 0x7f030034;
		public static final int p_4 = 0x7f030035;
		public static final int p_6 = 0x7f030036;
		public static final int p_64 = 0x7f030037;
		public static final int p_8 = 0x7f030038;
		public static final int p_seekBar = 0x7f030039;
		public static final int popup_title = 0x7f03003a;
		public static final int price = 0x7f03003b;
		public static final int progress_text = 0x7f03003c;
		public static final int t_10 = 0x7f03003d;
		public static final int t_12 = 0x7f03003e;
		public static final int t_13 = 0x7f03003f;
		public static final int t_14 = 0x7f030040;
		public static final int t_15 = 0x7f030041;
		public static final int t_16 = 0x7f030042;
		public static final int t_18 = 0x7f030043;
		public static final int t_19 = 0x7f030044;
		public static final int t_20 = 0x7f030045;
		public static final int t_22 = 0x7f030046;
		public static final int t_24 = 0x7f030047;
		public static final int w_0 = 0x7f030048;
		public static final int w_1 = 0x7f030049;
		public static final int w_100 = 0x7f03004a;
		public static final int w_150 = 0x7f03004b;
		public static final int w_16 = 0x7f03004c;
		public static final int w_24 = 0x7f03004d;
		public static final int w_42 = 0x7f03004e;
		public static final int w_48 = 0x7f03004f;
		public static final int w_50 = 0x7f030050;
		public static final int w_60 = 0x7f030051;
		public static final int w_78 = 0x7f030052;

		private dimen() {
		}
	}

	public static final class drawable {
		public static final int ansar = 0x7f040009;
		public static final int ayandeh = 0x7f04000c;
		public static final int bg_disable = 0x7f04000d;
		public static final int bg_edit_text = 0x7f04000e;
		public static final int bg_failed = 0x7f04000f;
		public static final int bg_list = 0x7f040010;
		public static final int bg_main = 0x7f040011;
		public static final int bg_price = 0x7f040012;
		public static final int bg_seek_bar_start = 0x7f040013;
		public static final int bg_success = 0x7f040014;
		public static final int day = 0x7f040015;
		public static final int eqtesadnovin = 0x7f040016;
		public static final int gardeshgari = 0x7f040017;
		public static final int hekmatiranian = 0x7f040018;
		public static final int ic_bank_portal = 0x7f040019;
		public static final int ic_bubble = 0x7f04001a;
		public static final int ic_certificate = 0x7f04001b;
		public static final int ic_down = 0x7f04001c;
		public static final int ic_failed = 0x7f04001d;
		public static final int ic_in_app_pay = 0x7f04001e;
		public static final int ic_logo = 0x7f04001f;
		public static final int ic_personal_account = 0x7f040020;
		public static final int ic_success = 0x7f040021;
		public static final int ic_wallet = 0x7f040022;
		public static final int iranzamin = 0x7f040023;
		public static final int karafarin = 0x7f040024;
		public static final int keshavarzi = 0x7f040025;
		public static final int kowsar = 0x7f040026;
		public static final int markazi = 0x7f040027;
		public static final int maskan = 0x7f040028;
		public static final int mehreiran = 0x7f040029;
		public static final int mehreqtesad = 0x7f04002a;
		public static final int mellat = 0x7f04002b;
		public static final int melli = 0x7f04002c;
		public static final int noorbank = 0x7f04002d;
		public static final int parsian = 0x7f04002e;
		public static final int pasargad = 0x7f04002f;
		public static final int postbank = 0x7f040030;
		public static final int qavamin = 0x7f040031;
		public static final int refahkargaran = 0x7f040032;
		public static final int resalat = 0x7f040033;
		public static final int saderat = 0x7f040034;
		public static final int saman = 0x7f040035;
		public static final int sanatmadan = 0x7f040036;
		public static final int sarmayeh = 0x7f040037;
		public static final int sepah = 0x7f040038;
		public static final int shahr = 0x7f040039;
		public static final int sina = 0x7f04003a;
		public static final int tejarat = 0x7f04003b;
		public static final int tooseh = 0x7f04003c;
		public static final int toosehsaderat = 0x7f04003d;
		public static final int toosehtaavon = 0x7f04003e;

		private drawable() {
		}
	}

	public static final class id {
		public static final int btnAddPayman = 0x7f050000;
		public static final int btnDetail = 0x7f050001;
		public static final int btnPayment = 0x7f050002;
		public static final int edt1CardNumber = 0x7f050003;
		public static final int edt2CardNumber = 0x7f050004;
		public static final int edt3CardNumber = 0x7f050005;
		public static final int edt4CardNumber = 0x7f050006;
		public static final int edtCVV2 = 0x7f050007;
		public static final int edtDailyCount = 0x7f050008;
		public static final int edtEndDate = 0x7f050009;
		public static final int edtEndDateMonth = 0x7f05000a;
		public static final int edtMonth = 0x7f05000b;
		public static final int edtMonthlyCount = 0x7f05000c;
		public static final int edtPasswordCard = 0x7f05000d;
		public static final int edtPhone = 0x7f05000e;
		public static final int edtStartDate = 0x7f05000f;
		public static final int edtYear = 0x7f050010;
		public static final int imgAppLogo = 0x7f050011;
		public static final int imgBank = 0x7f050012;
		public static final int imgBankPortal = 0x7f050013;
		public static final int imgBtnFailed = 0x7f050014;
		public static final int imgBtnPayment = 0x7f050015;
		public static final int imgBtnPhone = 0x7f050016;
		public static final int imgBtnSuccess = 0x7f050017;
		public static final int imgCard = 0x7f050018;
		public static final int imgCertificate = 0x7f050019;
		public static final int imgInAppPay = 0x7f05001a;
		public static final int imgPersonalAccount = 0x7f05001b;
		public static final int imgPhone = 0x7f05001c;
		public static final int imgPrice = 0x7f05001d;
		public static final int imgPriceIndicator = 0x7f05001e;
		public static final int imgPriceRed = 0x7f05001f;
		public static final int imgProgress = 0x7f050020;
		public static final int imgSdkLogo = 0x7f050021;
		public static final int imgWallet = 0x7f050022;
		public static final int llAddPayman = 0x7f050023;
		public static final int llAppName = 0x7f050024;
		public static final int llBtnFailed = 0x7f050025;
		public static final int llBtnPhone = 0x7f050026;
		public static final int llBtnSuccess = 0x7f050027;
		public static final int llField = 0x7f050028;
		public static final int llMain = 0x7f050029;
		public static final int llPriceIndicator = 0x7f05002a;
		public static final int llProgress = 0x7f05002b;
		public static final int lstPayman = 0x7f05002c;
		public static final int rlBackBtn = 0x7f05002d;
		public static final int rlIndicatorPrice = 0x7f05002e;
		public static final int rlMainPage = 0x7f05002f;
		public static final int rlPhone = 0x7f050030;
		public static final int rlPhoneBtn = 0x7f050031;
		public static final int rlPrice = 0x7f050032;
		public static final int rlSeekBarMain = 0x7f050033;
		public static final int rlTop = 0x7f050034;
		public static final int seekBarPrice = 0x7f050035;
		public static final int spBank = 0x7f050036;
		public static final int txtAddPayman = 0x7f050037;
		public static final int txtAmount = 0x7f050038;
		public static final int txtAmountColon = 0x7f050039;
		public static final int txtAmountLabel = 0x7f05003a;
		public static final int txtAppLabel = 0x7f05003b;
		public static final int txtAppName = 0x7f05003c;
		public static final int txtBankName = 0x7f05003d;
		public static final int txtBankPortNumber = 0x7f05003e;
		public static final int txtBankPortNumberLabel = 0x7f05003f;
		public static final int txtBtnFailed = 0x7f050040;
		public static final int txtBtnPhone = 0x7f050041;
		public static final int txtBtnSuccess = 0x7f050042;
		public static final int txtCard = 0x7f050043;
		public static final int txtCardLabel = 0x7f050044;
		public static final int txtCertificate = 0x7f050045;
		public static final int txtDailyCount = 0x7f050046;
		public static final int txtEndDate = 0x7f050047;
		public static final int txtEndDateMonth = 0x7f050048;
		public static final int txtEndPrice = 0x7f050049;
		public static final int txtExit = 0x7f05004a;
		public static final int txtHeader1 = 0x7f05004b;
		public static final int txtHeader2 = 0x7f05004c;
		public static final int txtHeader2Colon = 0x7f05004d;
		public static final int txtMonthlyCount = 0x7f05004e;
		public static final int txtPayPayman = 0x7f05004f;
		public static final int txtPhone = 0x7f050050;
		public static final int txtPrice = 0x7f050051;
		public static final int txtPriceLabel = 0x7f050052;
		public static final int txtPriceLimit = 0x7f050053;
		public static final int txtPriceLimitLabel = 0x7f050054;
		public static final int txtPricePostfix = 0x7f050055;
		public static final int txtProgress = 0x7f050056;
		public static final int txtSelectAccount = 0x7f050057;
		public static final int txtStartDate = 0x7f050058;
		public static final int txtStartPrice = 0x7f050059;
		public static final int txtTerminalLabel = 0x7f05005a;
		public static final int txtTerminalName = 0x7f05005b;
		public static final int txtTerminalNumber = 0x7f05005c;
		public static final int txtTerminalNumberLabel = 0x7f05005d;
		public static final int txtToman = 0x7f05005e;
		public static final int txtTransaction = 0x7f05005f;
		public static final int txtTransactionLabel = 0x7f050060;
		public static final int txtWebUrl = 0x7f050061;
		public static final int viewLine1 = 0x7f050062;
		public static final int viewLine2 = 0x7f050063;
		public static final int viewLine3 = 0x7f050064;
		public static final int viewLine4 = 0x7f050065;
		public static final int viewLine5 = 0x7f050066;
		public static final int webview = 0x7f050067;

		private id() {
		}
	}

	public static final class layout {
		public static final int activity_add_payman = 0x7f060000;
		public static final int activity_directdebit = 0x7f060001;
		public static final int activity_failed_result = 0x7f060002;
		public static final int activity_lornelix_web = 0x7f060003;
		public static final int activity_payment = 0x7f060004;
		public static final int activity_selection = 0x7f060005;
		public static final int activity_selection_phone_by_user = 0x7f060006;
		public static final int activity_success_result = 0x7f060007;
		public static final int item_bank = 0x7f060008;
		public static final int item_payman = 0x7f060009;
		public static final int layout_popup = 0x7f06000a;
		public static final int layout_progress = 0x7f06000b;
		public static final int view_bank = 0x7f06000c;

		private layout() {
		}
	}

	public static final class string {
		public static final int add_payman = 0x7f070000;
		public static final int amount_empty = 0x7f070001;
		public static final int api_key_message = 0x7f070002;
		public static final int app_label = 0x7f070003;
		public static final int app_name = 0x7f070004;
		public static final int back = 0x7f070005;
		public static final int bank = 0x7f070006;
		public static final int bank_name = 0x7f070007;
		public static final int bank_port_number = 0x7f070008;
		public static final int bank_portal = 0x7f070009;
		public static final int base_url = 0x7f07000a;
		public static final int card = 0x7f07000b;
		public static final int card_expiration_date = 0x7f07000c;
		public static final int cart_number = 0x7f07000d;
		public static final int colon = 0x7f07000e;
		public static final int cvv2 = 0x7f07000f;
		public static final int daily_count = 0x7f070010;
		public static final int dee = 0x7f070011;
		public static final int default_period_time = 0x7f070012;
		public static final int end_date = 0x7f070013;
		public static final int end_price = 0x7f070014;
		public static final int exit = 0x7f070015;
		public static final int failed = 0x7f070016;
		public static final int file_download = 0x7f070017;
		public static final int header_api_key_key = 0x7f070019;
		public static final int header_content_typ_key = 0x7f07001a;
		public static final int header_content_typ_value = 0x7f07001b;
		public static final int in_app = 0x7f07001c;
		public static final int in_app_payment = 0x7f07001d;
		public static final int ipg_is_empty = 0x7f07001e;
		public static final int month = 0x7f07001f;
		public static final int monthly_count = 0x7f070020;
		public static final int next_step = 0x7f070021;
		public static final int order_id_empty = 0x7f070022;
		public static final int payman_form = 0x7f070023;
		public static final int payman_is_empty = 0x7f070024;
		public static final int payment = 0x7f070025;
		public static final int period = 0x7f070026;
		public static final int phone = 0x7f070027;
		public static final int phone_enter = 0x7f070028;
		public static final int phone_number_empty = 0x7f070029;
		public static final int portal_selection = 0x7f07002a;
		public static final int portal_selection_please = 0x7f07002b;
		public static final int price = 0x7f07002c;
		public static final int price_limit = 0x7f07002d;
		public static final int progress = 0x7f07002e;
		public static final int rial = 0x7f07002f;
		public static final int second_card_password = 0x7f070030;
		public static final int select_account = 0x7f070031;
		public static final int send_url = 0x7f070032;
		public static final int start_date = 0x7f070033;
		public static final int start_price = 0x7f070034;
		public static final int success = 0x7f070035;
		public static final int terminal_name = 0x7f070036;
		public static final int terminal_number = 0x7f070037;
		public static final int the_amount_payable = 0x7f070038;
		public static final int toman = 0x7f070039;
		public static final int transaction = 0x7f07003a;
		public static final int transaction_id_is_empty = 0x7f07003b;
		public static final int uid_is_empty = 0x7f07003c;
		public static final int year = 0x7f07003d;

		private string() {
		}
	}

	public static final class style {
		public static final int AlertThem = 0x7f080000;
		public static final int LornelixThem = 0x7f080002;

		private style() {
		}
	}
}
