package api;

import java.util.ArrayList;
import java.util.List;

import app.notice.PageType;

/** Which notices a notice request asks for; no type list (null) means all, as the notice filter reads it. */
public class FilterSettings {
    public ArrayList<PageType> pageTypes = new ArrayList<PageType>();

    public List<PageType> getTypes() {
        return pageTypes;
    }

    public void setTypes(List<PageType> types) {
        pageTypes = new ArrayList<PageType>(types);
    }

    /** Back to the unfiltered query. */
    public void init() {
        pageTypes = null;
    }
}
