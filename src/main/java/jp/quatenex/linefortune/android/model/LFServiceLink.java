/*
 * Link from one service to a related service (a fortune teller's forum or CP page).
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFServiceLink implements Serializable {
    private static final long serialVersionUID = 1L;
    public String service_code;
    public String name;
    public String detail_url;
}
