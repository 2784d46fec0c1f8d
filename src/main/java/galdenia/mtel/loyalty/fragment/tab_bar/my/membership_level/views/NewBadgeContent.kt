/*
 * Returns a composable for the dialog that shows a newly earned badge. It draws a full-size Box
 * with a background image behind a centered column that holds the badge image, a title and the
 * description. The lambda captures imageUrl, the dialog and the badge, and reads the dialog only
 * to format the title string. Nothing in it handles clicks or dismissal.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.membership_level.NewBadge
import theme.vlColor
import theme.vlDarkGrayColor70

/**
 * 新取得徽章
 *
 * @param imageUrl [String]
 * @param dialog [NewBadgesDialogFragment]
 * @param badge [NewBadge]
 */
internal fun NewBadgeContent(imageUrl: String, dialog: NewBadgesDialogFragment, badge: NewBadge): @Composable () -> Unit = {
    //當前分享內容的 Box 根節點
    Box(
        //設置 Box 組件大小為撐滿最大寬高
        modifier = Modifier.fillMaxSize(),
        // 分享內容的位置
        contentAlignment = Alignment.Center
    ) {
        /* 分享內容背景 */run {

            val painter = painterResource(id = R.drawable.bg_new_badge)
            //內容要從上至下填滿後產生裁切
            Image(painter = painter, contentDescription = "分享徽章背景", contentScale = ContentScale.FillHeight)

        }
        //分享徽章內容所在的 Column
        Column(
            //將分享項目以垂直置中
            verticalArrangement = Arrangement.Center,
            //將分享內容水平置中
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Spacing down the column is 16 dp above the badge, then 28 dp before the title and 4
            // dp before the description.
            Spacer(modifier = Modifier.height(height = 16.dp))

            /* 分享徽章 */run {

                // Coil loads the badge into a software ARGB_8888 bitmap, because
                // allowHardware(false) turns hardware bitmaps off. The image sits in a fixed 120
                // by 120 dp box and is scaled to that height.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                        .allowHardware(false)
                        .build(),
                    contentDescription = "分享徽章",
                    modifier = Modifier.width(width = 120.dp).height(height = 120.dp),
                    contentScale = ContentScale.FillHeight,
                )

            }

            Spacer(modifier = Modifier.height(height = 28.dp))

            /* 取得徽章標題 */run {

                // The get_badge string is used as a format pattern with the badge name as its only
                // argument. String.format uses the default locale, and a pattern with no
                // placeholder leaves the name out.
                Text(
                    text = String.format(dialog.getString(R.string.get_badge), badge.name),
                    color = vlColor,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                )

            }

            Spacer(modifier = Modifier.height(height = 4.dp))

            /* 徽章成就內容 */run {

                // The description is taken straight from the badge without any formatting.
                Text(
                    text = badge.description,
                    color = vlDarkGrayColor70,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                )

            }

        }


    }
}
