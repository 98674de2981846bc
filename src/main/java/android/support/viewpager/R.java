package android.support.viewpager;

public final class R {
	public static final class attr {

		public static final int font = 0x7f030075;
		public static final int fontProviderAuthority = 0x7f030077;
		public static final int fontProviderCerts = 0x7f030078;
		public static final int fontProviderFetchStrategy = 0x7f030079;
		public static final int fontProviderFetchTimeout = 0x7f03007a;
		public static final int fontProviderPackage = 0x7f03007b;
		public static final int fontProviderQuery = 0x7f03007c;
		public static final int fontStyle = 0x7f03007d;
		public static final int fontVariationSettings = 0x7f03007e;
		public static final int fontWeight = 0x7f03007f;
		public static final int ttcIndex = 0x7f030103;
	}

	public static final class bool {
		
		public static final int abc_action_bar_embed_tabs = 0x7f040000;
	}

	public static final class color {
		
		public static final int notification_action_color_filter = 0x7f050048;
		public static final int notification_icon_bg_color = 0x7f050049;
		public static final int ripple_material_light = 0x7f050056;
		public static final int secondary_text_default_material_light = 0x7f050058;
	}

	public static final class dimen {
	
		public static final int compat_button_inset_horizontal_material = 0x7f06004e;
		public static final int compat_button_inset_vertical_material = 0x7f06004f;
		public static final int compat_button_padding_horizontal_material = 0x7f060050;
		public static final int compat_button_padding_vertical_material = 0x7f060051;
		public static final int compat_control_corner_material = 0x7f060052;
		public static final int notification_action_icon_size = 0x7f06005c;
		public static final int notification_action_text_size = 0x7f06005d;
		public static final int notification_big_circle_margin = 0x7f06005e;
		public static final int notification_content_margin_start = 0x7f06005f;
		public static final int notification_large_icon_height = 0x7f060060;
		public static final int notification_large_icon_width = 0x7f060061;
		public static final int notification_main_column_padding_top = 0x7f060062;
		public static final int notification_media_narrow_margin = 0x7f060063;
		public static final int notification_right_icon_size = 0x7f060064;
		public static final int notification_right_side_padding_top = 0x7f060065;
		public static final int notification_small_icon_background_padding = 0x7f060066;
		public static final int notification_small_icon_size_as_large = 0x7f060067;
		public static final int notification_subtext_size = 0x7f060068;
		public static final int notification_top_pad = 0x7f060069;
		public static final int notification_top_pad_large_text = 0x7f06006a;
	}

	public static final class drawable {

		public static final int notification_action_background = 0x7f070083;
		public static final int notification_bg = 0x7f070084;
		public static final int notification_bg_low = 0x7f070085;
		public static final int notification_bg_low_normal = 0x7f070086;
		public static final int notification_bg_low_pressed = 0x7f070087;
		public static final int notification_bg_normal = 0x7f070088;
		public static final int notification_bg_normal_pressed = 0x7f070089;
		public static final int notification_icon_background = 0x7f07008a;
		public static final int notification_template_icon_bg = 0x7f07008b;
		public static final int notification_template_icon_low_bg = 0x7f07008c;
		public static final int notification_tile_bg = 0x7f07008d;
		public static final int notify_panel_notification_icon_bg = 0x7f07008e;
	}

	public static final class id {
		
		public static final int action_container = 0x7f08000e;
		public static final int action_divider = 0x7f080010;
		public static final int action_image = 0x7f080011;
		public static final int action_text = 0x7f080017;
		public static final int actions = 0x7f080018;
		public static final int async = 0x7f08001f;
		public static final int blocking = 0x7f080021;
		public static final int chronometer = 0x7f08002a;
		public static final int forever = 0x7f08003e;
		public static final int icon = 0x7f080043;
		public static final int icon_group = 0x7f080044;
		public static final int info = 0x7f080048;
		public static final int italic = 0x7f080049;
		public static final int line1 = 0x7f08005b;
		public static final int line3 = 0x7f08005c;
		public static final int normal = 0x7f080068;
		public static final int notification_background = 0x7f080069;
		public static final int notification_main_column = 0x7f08006a;
		public static final int notification_main_column_container = 0x7f08006b;
		public static final int right_icon = 0x7f080072;
		public static final int right_side = 0x7f080073;
		public static final int tag_transition_group = 0x7f08009a;
		public static final int text = 0x7f08009b;
		public static final int text2 = 0x7f08009c;
		public static final int time = 0x7f08009f;
		public static final int title = 0x7f0800a0;
	}

	public static final class integer {
		
		public static final int status_bar_notification_info_maxnum = 0x7f090005;
	}

	public static final class layout {
		
		public static final int notification_action = 0x7f0a0026;
		public static final int notification_action_tombstone = 0x7f0a0027;
		public static final int notification_template_custom_big = 0x7f0a002e;
		public static final int notification_template_icon_group = 0x7f0a002f;
		public static final int notification_template_part_chronometer = 0x7f0a0033;
		public static final int notification_template_part_time = 0x7f0a0034;
	}

	public static final class string {
		
		public static final int status_bar_notification_info_overflow = 0x7f0d0030;
	}

	public static final class style {
		
		public static final int TextAppearance_Compat_Notification = 0x7f0e00ea;
		public static final int TextAppearance_Compat_Notification_Info = 0x7f0e00eb;
		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0e00ed;
		public static final int TextAppearance_Compat_Notification_Time = 0x7f0e00f0;
		public static final int TextAppearance_Compat_Notification_Title = 0x7f0e00f2;
		public static final int Widget_Compat_NotificationActionContainer = 0x7f0e015c;
		public static final int Widget_Compat_NotificationActionText = 0x7f0e015d;
	}

	public static final class styleable {
		
		public static final int[] FontFamily = { 0x7f030077, 0x7f030078, 0x7f030079,
				0x7f03007a, 0x7f03007b, 0x7f03007c };
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;

		public static final int[] FontFamilyFont = { android.R.attr.font,
				android.R.attr.fontWeight, android.R.attr.fontStyle,
				android.R.attr.ttcIndex, android.R.attr.fontVariationSettings,
				0x7f030075, 0x7f03007d, 0x7f03007e, 0x7f03007f, 0x7f030103 };
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontVariationSettings = 4;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_android_ttcIndex = 3;
		public static final int FontFamilyFont_font = 5;
		public static final int FontFamilyFont_fontStyle = 6;
		public static final int FontFamilyFont_fontVariationSettings = 7;
		public static final int FontFamilyFont_fontWeight = 8;
		public static final int FontFamilyFont_ttcIndex = 9;
	}
}
