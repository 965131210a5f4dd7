/*
 * Japanese implementation of Messages, chosen by MessagesFactory for the ja flag. Its texts are
 * written as Unicode escape sequences, which keeps the source file ASCII. Its error-code getters
 * return the generic texts in the same pattern as MessagesEn, so both languages show the same kind
 * of message for a given code.
 */
package jp.quatenex.common.android.billing.language;

class MessagesJa implements Messages {

	public String getErrorNetwork() {
		return "\u30b5\u30fc\u30d0\u30fc\u3078\u63a5\u7d9a\u304c\u51fa\u6765\u307e\u305b\u3093\u3002\u30a4\u30f3\u30bf\u30fc\u30cd\u30c3\u30c8\u63a5\u7d9a\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	}
	
	public String getErrorTryAgain() {
		return "\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002\u3082\u3046\u4e00\u5ea6\u304a\u8a66\u3057\u304f\u3060\u3055\u3044\u3002";
	}

	public String getPurchasing() {
		return "\u8cfc\u5165\u4e2d\u2026";
	}

	public String getPurchaseSuccess() {
		return "\u8cfc\u5165\u3057\u307e\u3057\u305f\u3002";
	}
	
	public String getPurchaseCanceled() {
		return "\u8cfc\u5165\u304c\u30ad\u30e3\u30f3\u30bb\u30eb\u3055\u308c\u307e\u3057\u305f\u3002";
	}

	public String getPurchaseFailed() {
		return "\u6c7a\u6e08\u304c\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002\u3082\u3046\u4e00\u5ea6\u304a\u8a66\u3057\u304f\u3060\u3055\u3044\u3002";
	}

	public String getCheckOrderList() {
		// Two escaped sentences are joined with \r\n, so the text displays as two lines, like the
		// English version.
		return "\u8cfc\u5165\u304c\u6b63\u5e38\u306b\u5b8c\u4e86\u3057\u307e\u305b\u3093\u3067\u3057\u305f\u3002\u8cfc\u5165\u5c65\u6b74\u3092\u3054\u78ba\u8a8d\u304f\u3060\u3055\u3044\u3002\r\n" +
				"\u899a\u3048\u306e\u306a\u3044\u5546\u54c1\u304c\u3042\u308b\u5834\u5408\u3001\u30d8\u30eb\u30d7\u3088\u308a\u304a\u554f\u3044\u5408\u308f\u305b\u4e0b\u3055\u3044\u3002";
	}
	
	public String getRestoreProgress() {
		return "\u8cfc\u5165\u5c65\u6b74\u3092\u5fa9\u5143\u4e2d\u2026";
	}
	
	public String getRestoreSuccess() {
		return "\u8cfc\u5165\u5c65\u6b74\u304c\u5fa9\u5143\u3055\u308c\u307e\u3057\u305f\u3002";
	}
	
	public String getRestoreFail() {
		// This text is also split into two lines by \r\n.
		return "\u8cfc\u5165\u5c65\u6b74\u306e\u5fa9\u5143\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002\r\n" +
				"\u3057\u3070\u3089\u304f\u7d4c\u3063\u3066\u304b\u3089\u3082\u3046\u4e00\u5ea6\u304a\u8a66\u3057\u304f\u3060\u3055\u3044\u3002";
	}

	public String getError101() {
		// As in English, 101, 122, 199, 201 and 299 all return getErrorTryAgain, so editing that
		// one string changes all five codes.
		return getErrorTryAgain();
	}

	public String getError102() {
		return "\u4e00\u5ea6\u306b\u8cfc\u5165\u3067\u304d\u308b\u5546\u54c1\u306f1\u3064\u3060\u3051\u3067\u3059\u3002";
	}

	public String getError121() {
		// This string mixes a plain ASCII word with escapes; both compile into one ordinary Java
		// string.
		return "Android\u30de\u30fc\u30b1\u30c3\u30c8\u30a2\u30d7\u30ea\u304c\u6b63\u5e38\u306b\u5b9f\u884c\u3055\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002\u30a2\u30d7\u30ea\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	}

	public String getError122() {
		return getErrorTryAgain();
	}

	public String getError191() {
		// Codes 191 and 291 both return the network text.
		return getErrorNetwork();
	}

	public String getError199() {
		return getErrorTryAgain();
	}
	
	public String getError201() {
		return getErrorTryAgain();
	}

	public String getError202() {
		return "";
	}
	
    public String getError291() {
    	return getErrorNetwork();
	}

	public String getError292() {
		return "\u30b5\u30fc\u30d0\u30fc\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002\u3057\u3070\u3089\u304f\u3057\u3066\u304b\u3089\u3082\u3046\u4e00\u5ea6\u304a\u8a66\u3057\u304f\u3060\u3055\u3044\u3002";
	}

	public String getError293() {
		return "\u8cfc\u5165\u3059\u308b\u305f\u3081\u306b\u306f\u30ed\u30b0\u30a4\u30f3\u304c\u5fc5\u8981\u3067\u3059\u3002";
	}

	public String getError299() {
		return getErrorTryAgain();
	}

	public String getError301() {
		// Codes 301 and 442 return the getPurchaseFailed text, and 302 and 443 return the
		// getPurchaseCanceled text.
		return getPurchaseFailed();
	}

	public String getError302() {
		return getPurchaseCanceled();
	}
	
	public String getError399() {
		// Codes 399, 401, 492, 493 and 499 all return getCheckOrderList, so changing that text
		// affects every one of them.
		return getCheckOrderList();
	}

	public String getError401() {
		return getCheckOrderList();
	}
	
	public String getError402() {
		return "";
	}
	
	public String getError442() {
		return getPurchaseFailed();
	}

	public String getError443() {
		return getPurchaseCanceled();
	}

	public String getError491() {
		// Code 491 has its own two-line text instead of reusing getCheckOrderList, and a \r\n
		// separates the two lines.
		return "\u30a4\u30f3\u30bf\u30fc\u30cd\u30c3\u30c8\u63a5\u7d9a\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002\r\n" +
				"\u8cfc\u5165\u5c65\u6b74\u306b\u899a\u3048\u306e\u306a\u3044\u5546\u54c1\u304c\u3042\u308b\u5834\u5408\u3001\u30d8\u30eb\u30d7\u3088\u308a\u304a\u554f\u3044\u5408\u308f\u305b\u4e0b\u3055\u3044\u3002";
	}

	public String getError492() {
		return getCheckOrderList();
	}

	public String getError493() {
		return getCheckOrderList();
	}

	public String getError499() {
		return getCheckOrderList();
	}

	public String getError599() {
		return "";
	}
}
