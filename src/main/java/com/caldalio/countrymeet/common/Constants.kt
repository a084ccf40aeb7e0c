/*
 * Top-level var strings holding the backend base URL, the invite share text and link, and several
 * attribute key names.
 */
package com.caldalio.countrymeet.common

var BASEURL = "http://api.backend.example/"
var WECHATAPPID = ""
/**
 * The text contains the same link as INVITEFRIENDSSHAREURL, so change both together.
 */
var INVITEFRIENDSSHARESTRING = "来自好友邀请，请在浏览器中打开链接下载https://share.invite.example/#/download,快来和他互动吧！"
var INVITEFRIENDSSHAREURL = "https://share.invite.example/#/download"
var ShareMessageTypeKey = "HuanXinExt_ShareMessageTypeKey"
var ShareMessageMainTitle = "HuanXinExt_ShareMessageMainTitle"
var ShareMessageDataId = "HuanXinExt_ShareMessageDataId"
var ShareMessageMainImage = "HuanXinExt_ShareMessageMainImage"
var ShareMessageTest = "HuanXinExt_ShareMessageTest"


var HuanXinExtAttribute_FromHead = "from_headportrait"
var HuanXinExtAttribute_FromUserName = "from_username"
