/*
 * Stand-in for the ELO Indexserver client's WFNode, which no registry serves:
 * one node of a workflow template, with its name and its type.
 */
package de.elo.ix.client;

/**
 * A node of a workflow template: its name and its type.
 */
public class WFNode {

	private final String name;
	private final int type;

	/**
	 * @param name The name of the node.
	 * @param type The type of the node.
	 */
	public WFNode(String name, int type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}
}
