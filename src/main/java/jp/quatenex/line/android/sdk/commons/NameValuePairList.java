/*
 * List of HTTP name-value pairs with shortcut constructors and an addPair method that builds
 * BasicNameValuePair entries.
 */
package jp.quatenex.line.android.sdk.commons;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The Class NameValuePairList.
 */
public class NameValuePairList extends ArrayList<NameValuePair> {

    /**
     * Instantiates a new name value pair list.
     */
    public NameValuePairList(){
        super();
    }

    /**
     * Instantiates a new name value pair list with an initial capacity of 3.
     *
     * @param marker not used
     */
    public NameValuePairList(byte marker){
        // The byte argument only selects this overload, which presizes the list for three entries.
        super(3);
    }

    /**
     * Instantiates a new name value pair list.
     *
     * @param key the key
     * @param value the value
     */
    public NameValuePairList(String key, String value){
    	// This constructor starts the list with exactly one pair.
    	addPair(key, value);
    }
    
    /**
     * Adds the pair.
     *
     * @param key the key
     * @param value the value
     */
    public final void addPair(String key, String value){
    	// addPair is final, so a subclass cannot change what the key-value constructor does.
    	// Duplicate keys are kept as separate entries.
    	add(new BasicNameValuePair(key, value));
    }
    
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 8858917074268334427L;
}
