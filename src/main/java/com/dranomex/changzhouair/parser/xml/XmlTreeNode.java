package com.dranomex.changzhouair.parser.xml;

/**
 * A node of the parsed XML tree; the search list keeps each hit with its first child.
 */
class XmlTreeNode {
    public XmlTreeNode child;

    public XmlTreeNode getChild() {
        return child;
    }
}
