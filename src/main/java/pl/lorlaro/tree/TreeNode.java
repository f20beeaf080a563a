/*
 * Generic tree node contract giving leaf status, children and parent, all typed T.
 */
package pl.lorlaro.tree;

import java.util.List;

/**
 * The Interface TreeNode.
 */
public interface TreeNode<T> {

	boolean isLeaf();

	List<T> getChildren();

	T getParent();
}
