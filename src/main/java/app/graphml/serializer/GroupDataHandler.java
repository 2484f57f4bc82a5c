package app.graphml.serializer;

/**
 * Handles the group data of a GraphML element.
 */
public class GroupDataHandler {
}
