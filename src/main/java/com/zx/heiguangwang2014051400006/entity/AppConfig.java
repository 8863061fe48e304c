/*
 * Answers questions about a config JSON object, such as the one AppContext reads from
 * app_config.json, by looking keys up on each call rather than copying them out. The module
 * getters all go through on with the key "module_" plus their name, so a module missing from the
 * object is off.
 */
package com.zx.heiguangwang2014051400006.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class AppConfig {

	public enum MainStyle {
		STYLE_BIGSCREEN, STYLE_Furniture, STYLE_Color, STYLE_Colorful;

		/**
		 * Drops the STYLE_ prefix and lowercases the rest: STYLE_Furniture gives "furniture",
		 * STYLE_BIGSCREEN gives "bigscreen".
		 */
		public String getName() {
			return name().substring("STYLE_".length()).toLowerCase();
		}
	}

	/**
	 * Held by reference, so the getters see any later change to the same object.
	 */
	private final JsonObject config;

	public AppConfig(JsonObject config) {
		this.config = config;
	}

	public String getMain_style() {
		// A missing main_style makes get return null and this line throw a NullPointerException.
		return config.get("main_style").getAsString();
	}

	private boolean on(String module) {
		JsonElement value = config.get("module_" + module);
		// A present key goes through getAsBoolean, so the string "true" also counts as on, while a
		// JSON null throws.
		return value != null && value.getAsBoolean();
	}

	public boolean isModule_contact_us() {
		return on("contact_us");
	}

	public boolean isModule_agent_join() {
		return on("agent_join");
	}

	public boolean isModule_help() {
		return on("help");
	}

	public boolean isModule_shop() {
		return on("shop");
	}

	public boolean isModule_enterprise() {
		return on("enterprise");
	}

	public boolean isModule_deal() {
		return on("deal");
	}

	public boolean isModule_user() {
		return on("user");
	}

	public boolean isModule_news() {
		return on("news");
	}

	public boolean isModule_shopC() {
		return on("shopC");
	}

	public boolean isModule_shopD() {
		return on("shopD");
	}

	public boolean isModule_enterprise_yellowpage() {
		return on("enterprise_yellowpage");
	}

	public boolean isModule_product() {
		return on("product");
	}

	public boolean isModule_department() {
		return on("department");
	}

	public boolean isModule_imagecollection() {
		return on("imagecollection");
	}

	public boolean isModule_imgtextcollection() {
		return on("imgtextcollection");
	}

	public boolean isModule_deal_supply() {
		return on("deal_supply");
	}

	public boolean isModule_deal_buy() {
		return on("deal_buy");
	}

	public boolean isModule_my_position() {
		return on("my_position");
	}

	public boolean isModule_join_us() {
		return on("join_us");
	}

	public boolean isModule_enterprise_culture() {
		return on("enterprise_culture");
	}

	public boolean isModule_offcial_website() {
		return on("offcial_website");
	}

	public boolean isModule_onekey_dail() {
		return on("onekey_dail");
	}

	public boolean isModule_weather() {
		return on("weather");
	}

	public boolean isModule_shopB() {
		return on("shopB");
	}

	public boolean isModule_video() {
		return on("video");
	}

	public boolean isModule_cart() {
		return on("cart");
	}
}
