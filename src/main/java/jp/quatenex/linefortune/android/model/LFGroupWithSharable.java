/*
 * Uses every friend field unchanged for group entries and adds no fields of its own.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFGroupWithSharable extends LFFriend implements Serializable {

    private static final long serialVersionUID = 5683294525283032637L;

}
