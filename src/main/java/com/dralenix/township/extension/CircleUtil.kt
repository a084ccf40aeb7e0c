/*
 * Helpers for circle category lists and address lookup. dealChannel moves items out of the
 * caller's list, so it changes its argument, while the other functions only read their inputs and
 * build new lists.
 */
package com.dralenix.township.extension

import com.dralenix.township.http.bean.AddressBean
import com.dralenix.township.http.bean.CircleCategory

private val count = 5

/**
 * Moves up to count items from the front of unSelect into the result. For example, with 7 items it
 * returns the first 5 and leaves 2 behind. With 3 items it moves all of them.
 */
fun dealChannel(unSelect: MutableList<CircleCategory>):List<CircleCategory>{
    val list = mutableListOf<CircleCategory>()
    val size = unSelect.size
    for (i in 0 until size) {
        if(i<count){
            // always take the head: each removal shifts the remaining items down
            val item = unSelect[0]
            list.add(item)
            unSelect.remove(item)
        }
    }
    return list
}

/**
 * Keeps the unSelect items that selected does not contain, in their original order. Matching uses
 * equals.
 */
fun dealUnselect(selected:List<CircleCategory>, unSelect:List<CircleCategory>):List<CircleCategory>{
    val list = mutableListOf<CircleCategory>()
    unSelect.forEach{
        if(!selected.contains(it)){
            list.add(it)
        }
    }
    return list
}

fun getCategoryIds(select:List<CircleCategory>):List<Long>{
    val list=  mutableListOf<Long>()
    select.forEach{
        // Skips entries whose id is -1.
        if(it.id!=-1L){
            list.add(it.id)
        }
    }
    return list
}


fun getAddress(address:List<AddressBean>, myName:String):List<AddressBean>{
    address.forEach {
        // Returns the children of the first entry whose name matches. If no entry matches, it
        // returns an empty list.
        if(it.name==myName){
            return it.subCascade
        }
    }
    return mutableListOf()
}
