package model;

/** One version rule of a notice: target, operator ("le", "eq", "ge") and version. */
public class VersionCondition {
    private final VersionTarget target;
    private final String version;
    private final String operator;

    public VersionCondition(String target, String version, String operator) {
        this.target = VersionTarget.fromName(target);
        this.version = version;
        this.operator = operator == null ? "" : operator;
    }

    public VersionTarget getTarget() { return target; }
    public String getVersion() { return version; }
    public String getOperator() { return operator; }
}
