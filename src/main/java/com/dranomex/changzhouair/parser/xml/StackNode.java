/*
 * A single link of XmlParseStack holding one XmlTreeNode and the cell beneath it.
 */
package com.dranomex.changzhouair.parser.xml;

class StackNode {
    public XmlTreeNode tn;
    public StackNode next;

    public StackNode(XmlTreeNode node){
        tn = node;
        next = null;
    }
}
