package com.welveno.base.data.bean

class CollectListBean
class IsCollectBean
class UserRingBean
