/*
 * Maps a numeric billing error code to user-facing text from a Messages set, chosen either by
 * locale or passed in directly. Codes with no case fall to default and return the message value
 * set before the switch.
 */
package jp.quatenex.common.android.billing.language;

import java.util.Locale;

import jp.quatenex.common.android.billing.commons.LocaleFlag;

public class ErrorMsgHandler {
	
	public static String getMessage(Locale locale, int code) {
		// The locale is turned into a LocaleFlag first; MessagesFactory then uses English for a
		// null flag or an unlisted one.
		return getMessage(MessagesFactory.getMessages(LocaleFlag.getInstance(locale)), code);
	}
	
	public static String getMessage(Messages messages, int code) {
		
		if (messages == null) {
			// A null Messages falls back to the device default locale, not directly to English.
			messages = MessagesFactory.getMessages(LocaleFlag.getInstance(Locale.getDefault()));
		}
		
		String message = "";
    	// Each case calls the matching getter, and that getter's text may itself be a shared
    	// string such as the try-again message.
    	switch (code) {
		case 101: // retry
			message = messages.getError101();
			break;
		case 102:
			message = messages.getError102();
			break;				
    	case 121: 
    		message = messages.getError121();
			break;
		case 122: // retry
			message = messages.getError122();
			break;
		case 199: // retry
			message = messages.getError199();
			break;
    	case 201: 
    		message = messages.getError201();
    		break;
    	case 202:
    		message = messages.getError202();
    		break;
		case 291:
			message = messages.getError291();
			break;
		case 292:
			message = messages.getError292();
			break;
			
		case 293: 
			message = messages.getError293();
			break;
		case 299:
			message = messages.getError299();
			break;
		case 301:
			message = messages.getError301();
			break;
		case 302:
			message = messages.getError302();
			break;
		case 399:
			message = messages.getError399();
			break;
		case 401:
			message = messages.getError401();
			break;
		case 402:
			message = messages.getError402();
			break;
		case 442:
			message = messages.getError442();
			break;
		case 443:
			message = messages.getError443();
			break;
		case 491:
			message = messages.getError491();
			break;
		case 492:
			message = messages.getError492();
			break;
		case 493:
			message = messages.getError493();
			break;
		case 499:
			message = messages.getError499();
			break;

		case 599:
			message = messages.getError599();
			break;
		default:
			break;
		}
    	
		return message;
	}

}
