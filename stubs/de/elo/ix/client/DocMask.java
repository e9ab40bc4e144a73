/*
 * Stand-in for the ELO Indexserver client's DocMask, which no registry serves:
 * a mask of an ELO archive with its name and its fields.
 */
package de.elo.ix.client;

/**
 * A mask of the archive: its name and its fields.
 */
public class DocMask {

	private final String name;
	private final DocMaskLine[] lines;

	/**
	 * @param name The name of the mask.
	 * @param lines The fields of the mask.
	 */
	public DocMask(String name, DocMaskLine... lines) {
		this.name = name;
		this.lines = lines;
	}

	public String getName() {
		return name;
	}

	public DocMaskLine[] getLines() {
		return lines;
	}
}
