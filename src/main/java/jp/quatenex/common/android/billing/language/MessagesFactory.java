/*
 * Chooses the Messages implementation for a LocaleFlag and caches one instance per language in
 * static fields, creating each one on first request. English is used for a null flag and for any
 * flag without its own case.
 */
package jp.quatenex.common.android.billing.language;

import jp.quatenex.common.android.billing.commons.LocaleFlag;

public final class MessagesFactory {

	private static volatile Messages messagesJa;
	private static volatile Messages messagesKo;
	private static volatile Messages messagesZhCn;
	private static volatile Messages messagesZhTw;
	private static volatile Messages messagesTh;
	private static volatile Messages messagesEn;
	
	
	/**
	 * For ja this returns the cached MessagesJa, creating it on the first call; later calls get
	 * the same object.
	 */
	public static Messages getMessages(LocaleFlag localeFlag) {
		Messages messages;
		
		if (localeFlag == null) {
			messages = messagesEn();
		} else {
			
			switch (localeFlag) {
			case ja:
				messages = messagesJa();
				break;
			case ko:
				messages = messagesKo();
				break;
			case zh_CN:
				messages = messagesZhCn();
				break;
			case zh_TW:
				messages = messagesZhTw();
				break;
			case th:
				messages = messagesTh();
				break;
			case en:
				messages = messagesEn();
				break;
			default:
				messages = messagesEn();
				break;
			}
		}
		
		return messages;
	}

	private static Messages messagesEn() {
		if (messagesEn == null) {
			messagesEn = new MessagesEn();
		}
		
		return messagesEn;
	}
	
	private static Messages messagesJa() {
		if (messagesJa == null) {
			messagesJa = new MessagesJa();
		}
		
		return messagesJa;
	}

	private static Messages messagesKo() {
		if (messagesKo == null) {
			messagesKo = new MessagesKo();
		}
		
		return messagesKo;
	}

	private static Messages messagesTh() {
		if (messagesTh == null) {
			messagesTh = new MessagesTh();
		}
		
		return messagesTh;
	}
	
	private static Messages messagesZhCn() {
		if (messagesZhCn == null) {
			messagesZhCn = new MessagesZhCn(); 
		}
		
		return messagesZhCn;
	}

	private static Messages messagesZhTw() {
		if (messagesZhTw == null) {
			messagesZhTw = new MessagesZhTw(); 
		}
		
		return messagesZhTw;
	}

	/**
	 * The constructor is private so the class is used only through its static getMessages.
	 */
	private MessagesFactory() {}

}
