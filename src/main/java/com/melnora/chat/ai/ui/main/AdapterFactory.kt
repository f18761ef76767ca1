/*
 * Lambda that builds a new CustomPhotoListAdapter on each call.
 */
package com.melnora.chat.ai.ui.main

import com.melnora.chat.ai.ui.adapter.CustomPhotoListAdapter

internal val AdapterFactory = { CustomPhotoListAdapter() }
