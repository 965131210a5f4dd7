/*
 * Serializable holder for the report_reasons list of LFReportReason items, with no pager or other
 * fields.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFReportReason;

public class SupportReportReasonListResult implements Serializable {
    
    private static final long serialVersionUID = 5899483137494437343L;
    public List<LFReportReason> report_reasons;
}
