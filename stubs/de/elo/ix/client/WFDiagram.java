/*
 * Stand-in for the ELO Indexserver client's WFDiagram, which no registry serves:
 * a workflow template with its nodes.
 */
package de.elo.ix.client;

/**
 * A workflow template: its nodes.
 */
public class WFDiagram {

	private final WFNode[] nodes;

	/**
	 * @param nodes The nodes of the workflow template.
	 */
	public WFDiagram(WFNode... nodes) {
		this.nodes = nodes;
	}

	public WFNode[] getNodes() {
		return nodes;
	}
}
