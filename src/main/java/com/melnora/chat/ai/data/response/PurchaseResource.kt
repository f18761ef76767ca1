package com.melnora.chat.ai.data.response

/**
 * One slot of [PurchaseResourceResponse]; nothing reads its contents.
 */
class PurchaseResource
