/*
 * Last-in, first-out stack of XmlTreeNode built from linked StackNode cells, with the top cell as
 * the only entry point.
 */
package com.dranomex.changzhouair.parser.xml;

class XmlParseStack {
    private StackNode top;

    public XmlParseStack(){
        top = null;
    }

    public boolean isEmpty(){
        return top == null;
    }

    public void push(XmlTreeNode node){
        StackNode el = new StackNode(node);
        if (top == null){
            top = el;
        }else{
            el.next = top;
            top = el;
        }
    }

    public XmlTreeNode pop(){

        // An empty stack returns null rather than throwing, so a pushed null value looks the same
        // as an empty stack.
        if (isEmpty()) return null;

        XmlTreeNode tmp = top.tn;
        top = top.next;

        return tmp;
    }

    public XmlTreeNode peek(){
        if (isEmpty()) return null;

        return top.tn;
    }
    public void destroy(){
        // Empties the stack by dropping the top reference.
        top = null;
    }
}
