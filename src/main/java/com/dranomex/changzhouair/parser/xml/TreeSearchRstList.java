/*
 * Singly linked, append-only list of search results, read by position. Every operation walks from
 * the head, so length, addLast and getTreeNode each take time that grows with the list size.
 */
package com.dranomex.changzhouair.parser.xml;

class TreeSearchRstList {

    TreeSearchRstItem head;

    public TreeSearchRstList(){
        head = null;
    }

    public boolean isEmpty(){
        return head == null;
    }

    public int length(){
        TreeSearchRstItem tsri = head;
        int cnt = 0;
        while (tsri != null)
        {
            ++cnt;
            tsri = tsri.next;
        }
        return cnt;
    }

    public void addLast(XmlTreeNode node){
        TreeSearchRstItem tsri = head;
        // The child is read from the node now; later changes to the node's children do not update
        // this entry.
        TreeSearchRstItem el = new TreeSearchRstItem(node, node.getChild());

        if (isEmpty()) {
            head = el;
        }
        else {
            while (tsri.next != null) {
                tsri = tsri.next;
            }
            tsri.next = el;
        }
    }
    public XmlTreeNode getTreeNode(int index){
        TreeSearchRstItem tsri = head;

        // An index at or past the end gives null; e.g. with 2 entries, index 2 returns null, while
        // index 1 returns the second entry's node.
        if (index >= length()) return null;
        else{
            for(int i =0; i < index; ++i)
                tsri = tsri.next;
            return tsri.dstNode;
        }
    }

    public void setEmpty(){
        // Drops every entry at once by detaching the head.
        head = null;
    }
}
