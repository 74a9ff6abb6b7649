/*
 * Entry of TreeSearchRstList pairing a found node with the child that node returned when the entry
 * was added.
 */
package com.dranomex.changzhouair.parser.xml;

class TreeSearchRstItem {
    public XmlTreeNode dstNode, child;
    public TreeSearchRstItem next;

    public TreeSearchRstItem(XmlTreeNode rstNode, XmlTreeNode curNode){
        dstNode = rstNode;
        child = curNode;
        next = null;
    }
    public void display(){

    }
}
