/*
 * Every route is DOMAIN plus a hash path, joined at compile time, so changing DOMAIN moves all of
 * them.
 */
package com.cydatro.common

/** The shop's web site (H5 pages opened in WebActivity); routes are its hash paths. */
const val DOMAIN = "https://shop.example/"
/**
 * The host of DOMAIN alone, with no scheme and no trailing slash; as a separate literal it does
 * not follow a change to DOMAIN.
 */
const val DOMAIN_SIMPLE = "shop.example"

const val ROUTER_BALANCE = DOMAIN + "#/user/balance"
const val ROUTER_CHECKIN = DOMAIN + "#/checkin"
const val ROUTER_COLLECT = DOMAIN + "#/collect"
const val ROUTER_FANS = DOMAIN + "#/fans"
const val ROUTER_FANS_ORDER = DOMAIN + "#/fans/order"
const val ROUTER_FOOTPRINT = DOMAIN + "#/footprint"
const val ROUTER_HELP = DOMAIN + "#/help"
const val ROUTER_INVITATION = DOMAIN + "#/invitation"
const val ROUTER_LYG = DOMAIN + "#/lyg"
const val ROUTER_ORDER = DOMAIN + "#/order"
const val ROUTER_REQUEST = DOMAIN + "#/request"
const val ROUTER_TGSTORE = DOMAIN + "#/tgstore"
const val ROUTER_WITHDRAW = DOMAIN + "#/user/withdraw"
