package boarddata;

/** Settings of one board category, read from the notice properties. */
public class BoardListener {
    public String name;
    public long listSize;
    public boolean includeBody;
    public int newMarkTerm;
    public String title;
    public int backgroundResId;
}
