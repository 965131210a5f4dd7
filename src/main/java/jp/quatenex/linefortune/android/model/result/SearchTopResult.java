package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

public class SearchTopResult implements Serializable {
    private static final long serialVersionUID = 108194229300217783L;
    public CpCategoryListResult category;
    public List<String> featured_keywords;
}
