package app.graph.view;

/**
 * Named constant whose <code>String</code> representation is its label.
 */
final class ActionLabel
{
    /**
     * Fixed at construction and returned as is by toString, so a null label gives a null string.
     */
    private final String label;
    
    
    /**
     * Creates a new instance. The label text of this instance is given by the
     * string provided.
     * @param label The label text for this instance.
     */
    ActionLabel(final String label)
    {
        this.label = label;
    }
    
    
    /**
     * Returns the label text for this instance.
     * @return the label text for this instance.
     */
    public String toString()
    {
        return label;
    }
}
