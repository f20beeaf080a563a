package pl.lorlaro.tree;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class that persists opened tree folders.
 * 
 */
public class TreeState implements Serializable {

	/** The Constant NODE_ID_LENGTH. */
	private static final int			NODE_ID_LENGTH	= 36;

	/** The Constant serialVersionUID. */
	private static final long			serialVersionUID	= 1L;

	/** The state. */
	private Map<String, Boolean>	state;

	/** The encoded. */
	private String								encoded;

	/**
	 * Instantiates a new tree state.
	 * 
	 * @param encodedState
	 *          the encoded state
	 */
	public TreeState(String encodedState) {

		// Insertion order is kept so encodings list ids in the order they were first opened.
		this.state = new LinkedHashMap<String, Boolean>();
		this.encoded = null;
		this.decode(encodedState);
	}

	/**
	 * Gets the opened.
	 * 
	 * @return the opened
	 */
	public final Map<String, Boolean> getOpened() {

		return this.state;
	}

	/**
	 * Adds the opened.
	 * 
	 * @param nodeId
	 *          the node id
	 */
	public final void addOpened(String nodeId) {

		this.state.put(nodeId, Boolean.TRUE);
		this.encoded = null;
	}

	/**
	 * Gets the encoded.
	 * 
	 * @return the encoded
	 */
	public final String getEncoded() {

		// Cached; each mutator resets it to null so it is rebuilt here.
		if (this.encoded == null) {
			// Sized for 36-character ids plus a comma; only a capacity hint.
			StringBuffer encodedBuffer = new StringBuffer((NODE_ID_LENGTH + 1) * this.state.size());
			for (String nodeId : this.state.keySet()) {
				// Each id gets a trailing comma, so ids a and b give "a,b,".
				if (nodeId.length() > 0) {
					encodedBuffer.append(nodeId);
					encodedBuffer.append(',');
				}
			}
			this.encoded = encodedBuffer.toString();
		}
		return this.encoded;
	}

	/**
	 * Include the other tree state.
	 * 
	 * @param treeState
	 *          This state will be included to the current state (adds all
	 *          elements in the provided tree state)
	 */
	public final void include(TreeState treeState) {

		for (String openedId : treeState.getOpened().keySet()) {
			this.state.put(openedId, Boolean.TRUE);
		}
		this.encoded = null;
	}

	/**
	 * Decode.
	 * 
	 * @param encodedState
	 *          the encoded state
	 */
	private void decode(String encodedState) {

		// Empty pieces are skipped, so getEncoded output decodes to the same ids in the same
		// order.
		for (String nodeId : encodedState.split(",")) {
			if (nodeId.length() > 0) {
				this.state.put(nodeId, Boolean.TRUE);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {

		return this.getEncoded();
	}

}
