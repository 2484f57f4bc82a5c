/*
 * Holds a prefix, suffix and label set at construction; there are no setters, so they are only
 * read back.
 */
package app.graph.naming;

public class NameParts {
    private String prefix;
    private String suffix;
    private String label;

    public NameParts(String prefix, String suffix, String label) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.label = label;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getLabel() {
        return label;
    }
}
