/*
 * Stand-in for the ELO Indexserver client's DocMaskLine, which no registry serves:
 * one field of a mask, with its key and its ELO type.
 */
package de.elo.ix.client;

/**
 * A field of a mask: its key and its ELO type.
 */
public class DocMaskLine {

	private final String key;
	private final int type;

	/**
	 * @param key The key of the field.
	 * @param type The ELO type of the field.
	 */
	public DocMaskLine(String key, int type) {
		this.key = key;
		this.type = type;
	}

	public String getKey() {
		return key;
	}

	public int getType() {
		return type;
	}
}
