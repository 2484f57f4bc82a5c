/*
 * Undo record that toggles a node between its present hierarchy state and the one seen before.
 * Each call classifies the node as group, leaf or plain, saves a leaf's extracted graph, and then
 * restores by the kind it had before, so redo simply runs undo again.
 */
package app.graph.view;

import app.view.grouping.GraphInfo;
import app.reflect.BaseGraph;
import app.reflect.GraphNode;

class GroupNodeEdit extends AbstractEdit {
  static final byte KIND_PLAIN = 0;
  static final byte KIND_LEAF = 1;
  static final byte KIND_GROUP = 2;
  byte kind;
  BaseGraph savedGraph;
  GraphNode node;
  private final GraphInfo hierarchy;

  public GroupNodeEdit(GraphNode node, GraphInfo hierarchy) {
    this.node = node;
    this.hierarchy = hierarchy;
    classifyNode();
    if (kind == KIND_LEAF) {
      savedGraph = hierarchy.extractGraph(node);
    }
  }

  void classifyNode() {
    boolean Y = Frame.Y;
    if (hierarchy.isGroupNode(node)) {
      kind = KIND_GROUP;
      if (!Y) {
        return;
      }
    }
    if (hierarchy.isLeafNode(node)) {
      kind = KIND_LEAF;
      if (!Y) {
        return;
      }
    }
    kind = KIND_PLAIN;
  }

  public void undo() {
    boolean Y = Frame.Y;
    // Classify and save the present leaf graph before restoring, so the next call can swap back.
    byte oldKind = kind;
    classifyNode();

    if (kind == KIND_LEAF) {
      savedGraph = hierarchy.extractGraph(node);
    }

    if (oldKind == KIND_LEAF) {
      hierarchy.restoreGraph(node, savedGraph);
      if (!Y) {
        return;
      }
    }
    if (oldKind == KIND_PLAIN) {
      hierarchy.removeNode(node);
      if (!Y) {
        return;
      }
    }
    if (oldKind == KIND_GROUP) {
      hierarchy.restoreGroup(node);
    }
  }

  public void redo() {
    undo();
  }
}
