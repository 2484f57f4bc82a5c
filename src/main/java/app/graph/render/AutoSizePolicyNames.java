package app.graph.render;

/**
 * The GML names of label auto size policies, as LabelParser.parseAutoSizePolicy reads them.
 */
final class AutoSizePolicyNames {
    private AutoSizePolicyNames() {
    }

    static String toName(byte policy) {
        switch (policy) {
            case 1:
                return "node_width";
            case 2:
                return "node_height";
            case 3:
                return "node_size";
            case 4:
                return "none";
            default:
                return "content";
        }
    }
}
