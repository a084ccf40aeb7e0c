// Stand-in for XDanmuku: one danmu item; type picks the view the adapter makes
package com.orzangleli.xdanmuku;

public class Model {
    public int type;
}
