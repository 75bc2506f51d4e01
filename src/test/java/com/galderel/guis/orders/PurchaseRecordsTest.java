/*
 * Fills the server with purchases and checks the purchase records list. The records page from
 * newest to oldest, and each row's texts, its contract link and its detail screen are checked.
 * Purchases are made through the app's API: paid ones that are then made due, one more paid one,
 * and one unpaid one of another product. The record number read off a list row ties the row to its
 * contract link and to the order id shown in the detail.
 */
package com.galderel.guis.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galderel.guis.R;
import com.galderel.guis.ui.mine.activity.PurchaseRecordActivity;
import com.galderel.guis.ui.mine.activity.PurchaseRecordDetailActivity;
import com.galderel.guis.web.WebViewLoadActivity;

import java.time.LocalDate;

import org.junit.Test;

/** The purchase records and a record's detail with its contract link. */
public class PurchaseRecordsTest extends OrdersTestBase {

    @Test
    public void recordsPageOpenTheirDetailAndContract() {
        member("13900150003");
        // Ten paid purchases, which makePlansDue then turns into settled records.
        buyPaid(10);
        server.makePlansDue("13900150003");
        buyPaid(1);
        // 2000 yuan (200000 fen) of product 201 with no markPaid call, so this record stays
        // unpaid.
        buy("201", 200000, "T6");
        PurchaseRecordActivity records = launch(PurchaseRecordActivity.class, new Intent());
        RecyclerView list = records.findViewById(R.id.normal_view);
        // 12 records in all, of which the first page shows 10.
        waitUntil("records", () -> rows(list) == 10);

        // newest first: the unpaid one (no status, no contract), the paid one, then the settled ones
        String today = LocalDate.now().toString();
        // The unpaid row has no status text and no record number.
        assertEquals("[精制硅砂, 采购金额, 2000.00元, 采购日期, " + today + ", 收益, 14.00元]", visibleTexts(row(list, 0)).toString());
        String paid = shown(row(list, 1));
        // A paid row ends with a record number made of CZ and 14 digits.
        assertTrue(paid, paid.matches("\\[石英砂, 30天后核销, 采购金额, 1000.00元, 采购日期, " + today
                + ", 收益, 3.00元, 存证编号：, CZ\\d{14}]"));
        assertTrue(shown(row(list, 2)).startsWith("[石英砂, 核销成功, "));
        // The second page brings the other 2 records.
        loadMore(list, 12);
        pull(records.findViewById(R.id.refreshLayout), list);
        waitUntil("page 1 again", () -> rows(list) == 10);

        // 查看 on the row opens the contract page named by the record number
        String recordNo = visibleTexts(row(list, 1)).get(9);
        String contract = "https://www.51cunzheng.com/searchResult?r=" + recordNo;
        tap(row(list, 1).findViewById(R.id.ll_see));
        Intent page = shadowOf(records).getNextStartedActivity();
        assertEquals(WebViewLoadActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("查看合同", page.getStringExtra("tittle_name"));
        assertEquals(contract, page.getStringExtra("web_url"));

        // the row opens the detail: every field of the stand-in's purchase
        tap(row(list, 1));
        PurchaseRecordDetailActivity detail = follow(records, PurchaseRecordDetailActivity.class);
        waitUntil("detail", () -> text(detail, R.id.tv_name).equals("石英砂"));
        String id = text(detail, R.id.tv_order_bianhao);
        // The record number ends with the order id padded to six digits, so id 42 would need a
        // number ending in 000042.
        assertTrue(recordNo.endsWith(String.format("%06d", Long.parseLong(id))));
        String returnDay = LocalDate.now().plusDays(30).toString();
        // Image entries are stripped out first. The figures fit together: 1000 yuan at 500 yuan a
        // ton is 2.00 tons, and 1000 × 3.60% × 30 / 360 = 3.00.
        assertEquals("[石英砂, 订单编号：, " + id + ", 30天后核销, 采购金额(元), 1000.00, 采购日期, " + today
                + ", 收益(元), 3.00, 单价, 500.00元/吨, 年化率, 3.60%, 采购数量, 2.00吨, 期限, 30天, 核销日期, " + returnDay
                + ", 查看合同, 下载合同, 撮合信息, 撮合机构, 一号仓库, 撮合数量, 2.00吨, 撮合时间, " + today + "]",
                visibleTexts(detail.findViewById(R.id.refreshLayout)).toString().replaceAll("\\[image [^]]*], ", ""));
        tap(detail.findViewById(R.id.tv_see_hetong));
        // The detail's 查看合同 opens the same contract link as the list row.
        assertEquals(contract, shadowOf(detail).getNextStartedActivity().getStringExtra("web_url"));

        // the unpaid record has no contract yet and another product: no link, no match block
        tap(row(list, 0));
        PurchaseRecordDetailActivity unpaid = follow(records, PurchaseRecordDetailActivity.class);
        waitUntil("unpaid detail", () -> text(unpaid, R.id.tv_name).equals("精制硅砂"));
        assertEquals(View.GONE, unpaid.findViewById(R.id.tv_see_hetong).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.ll_match).getVisibility());
        // INVISIBLE, not GONE: the time is hidden while its room in the layout is kept.
        assertEquals(View.INVISIBLE, unpaid.findViewById(R.id.tv_time).getVisibility());
    }
}
