/*
 * Stand-in for DokInform's ELOClientNG, which no registry serves: instead of
 * reading an ELO archive it holds the masks and workflow templates given to its
 * constructor, and answers from them.
 */
package de.di.dokinform.elo;

import de.elo.ix.client.DocMask;
import de.elo.ix.client.WFDiagram;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The connection to an ELO archive, holding its masks and workflow templates.
 */
public class ELOClientNG {

	private final List<DocMask> masks;
	private final Map<String, WFDiagram> templates;

	/**
	 * @param masks The masks of the archive.
	 * @param templates The workflow templates of the archive, by name.
	 */
	public ELOClientNG(List<DocMask> masks, Map<String, WFDiagram> templates) {
		this.masks = masks;
		this.templates = templates;
	}

	public List<DocMask> getMasks() {
		return masks;
	}

	/**
	 * @return The masks of the archive by name.
	 */
	public Map<String, DocMask> getMasksAsMap() {
		Map<String, DocMask> masksMap = new LinkedHashMap<String, DocMask>();
		for (DocMask docMask : masks) {
			masksMap.put(docMask.getName(), docMask);
		}
		return masksMap;
	}

	public Map<String, WFDiagram> getTemplatesMap() {
		return templates;
	}

	public List<String> getTemplateNames() {
		return new ArrayList<String>(templates.keySet());
	}
}
