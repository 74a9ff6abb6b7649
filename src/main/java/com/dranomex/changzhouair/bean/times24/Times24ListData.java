/*
 * Holds twenty-four fields, each of its own Times24 type, behind a getter and setter per field.
 * Nothing links the fields to one another: no method lists, counts or orders them, so a caller
 * reaches each one only through its named getter. Setters store the given reference unchecked, and
 * each getter returns null until its setter has run.
 */
package com.dranomex.changzhouair.bean.times24;

public class Times24ListData {

    /**
     * The class does not rely on the order these fields are declared in. Adding one means a new
     * field, a new type and its own getter and setter pair, since there is no shared collection to
     * append to.
     */
    private Times24Qingming qingming;
    private Times24Bailu bailu;
    private Times24Lidong lidong;
    private Times24Mangzhong mangzhong;
    private Times24Qiufen qiufen;
    private Times24Shuangjiang shuangjiang;
    private Times24Daxue daxue;
    private Times24Dashu dashu;
    private Times24Lixia lixia;
    private Times24Xiazhi xiazhi;
    private Times24Dahan dahan;
    private Times24Dongzhi dongzhi;
    private Times24Xiaoshu xiaoshu;
    private Times24Liqiu liqiu;
    private Times24Yushui yushui;
    private Times24Xiaoxue xiaoxue;
    private Times24Chushu chushu;
    private Times24Chunfen chunfen;
    private Times24Xiaohan xiaohan;
    private Times24Xiaoman xiaoman;
    private Times24Hanlu hanlu;
    private Times24Lichun lichun;
    private Times24Guyu guyu;
    private Times24Jingzhe jingzhe;

    /**
     * Each getter returns the stored object itself, not a copy, so changes a caller makes to it
     * are seen by later callers of the same getter.
     */
    public Times24Qingming getQingming() {
        return qingming;
    }

    /**
     * A null argument is accepted and simply clears the field; every setter below behaves the same
     * way.
     */
    public void setQingming(Times24Qingming qingming) {
        this.qingming = qingming;
    }

    public Times24Bailu getBailu() {
        return bailu;
    }

    public void setBailu(Times24Bailu bailu) {
        this.bailu = bailu;
    }

    public Times24Lidong getLidong() {
        return lidong;
    }

    public void setLidong(Times24Lidong lidong) {
        this.lidong = lidong;
    }

    public Times24Mangzhong getMangzhong() {
        return mangzhong;
    }

    public void setMangzhong(Times24Mangzhong mangzhong) {
        this.mangzhong = mangzhong;
    }

    public Times24Qiufen getQiufen() {
        return qiufen;
    }

    public void setQiufen(Times24Qiufen qiufen) {
        this.qiufen = qiufen;
    }

    public Times24Shuangjiang getShuangjiang() {
        return shuangjiang;
    }

    public void setShuangjiang(Times24Shuangjiang shuangjiang) {
        this.shuangjiang = shuangjiang;
    }

    public Times24Daxue getDaxue() {
        return daxue;
    }

    public void setDaxue(Times24Daxue daxue) {
        this.daxue = daxue;
    }

    public Times24Dashu getDashu() {
        return dashu;
    }

    public void setDashu(Times24Dashu dashu) {
        this.dashu = dashu;
    }

    public Times24Lixia getLixia() {
        return lixia;
    }

    public void setLixia(Times24Lixia lixia) {
        this.lixia = lixia;
    }

    public Times24Xiazhi getXiazhi() {
        return xiazhi;
    }

    public void setXiazhi(Times24Xiazhi xiazhi) {
        this.xiazhi = xiazhi;
    }

    /**
     * Each field has a distinct type, so the compiler refuses, say, a Times24Dahan passed to
     * setDongzhi, and values cannot land in the wrong field.
     */
    public Times24Dahan getDahan() {
        return dahan;
    }

    public void setDahan(Times24Dahan dahan) {
        this.dahan = dahan;
    }

    public Times24Dongzhi getDongzhi() {
        return dongzhi;
    }

    public void setDongzhi(Times24Dongzhi dongzhi) {
        this.dongzhi = dongzhi;
    }

    public Times24Xiaoshu getXiaoshu() {
        return xiaoshu;
    }

    public void setXiaoshu(Times24Xiaoshu xiaoshu) {
        this.xiaoshu = xiaoshu;
    }

    public Times24Liqiu getLiqiu() {
        return liqiu;
    }

    public void setLiqiu(Times24Liqiu liqiu) {
        this.liqiu = liqiu;
    }

    public Times24Yushui getYushui() {
        return yushui;
    }

    public void setYushui(Times24Yushui yushui) {
        this.yushui = yushui;
    }

    public Times24Xiaoxue getXiaoxue() {
        return xiaoxue;
    }

    public void setXiaoxue(Times24Xiaoxue xiaoxue) {
        this.xiaoxue = xiaoxue;
    }

    public Times24Chushu getChushu() {
        return chushu;
    }

    public void setChushu(Times24Chushu chushu) {
        this.chushu = chushu;
    }

    public Times24Chunfen getChunfen() {
        return chunfen;
    }

    public void setChunfen(Times24Chunfen chunfen) {
        this.chunfen = chunfen;
    }

    public Times24Xiaohan getXiaohan() {
        return xiaohan;
    }

    public void setXiaohan(Times24Xiaohan xiaohan) {
        this.xiaohan = xiaohan;
    }

    public Times24Xiaoman getXiaoman() {
        return xiaoman;
    }

    public void setXiaoman(Times24Xiaoman xiaoman) {
        this.xiaoman = xiaoman;
    }

    public Times24Hanlu getHanlu() {
        return hanlu;
    }

    public void setHanlu(Times24Hanlu hanlu) {
        this.hanlu = hanlu;
    }

    public Times24Lichun getLichun() {
        return lichun;
    }

    public void setLichun(Times24Lichun lichun) {
        this.lichun = lichun;
    }

    public Times24Guyu getGuyu() {
        return guyu;
    }

    public void setGuyu(Times24Guyu guyu) {
        this.guyu = guyu;
    }

    public Times24Jingzhe getJingzhe() {
        return jingzhe;
    }

    /**
     * Like every other pair, this touches only its own field, so setting jingzhe leaves the other
     * twenty-three fields as they were.
     */
    public void setJingzhe(Times24Jingzhe jingzhe) {
        this.jingzhe = jingzhe;
    }
}
