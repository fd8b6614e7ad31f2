package ir.lornelix.core.hillarest.gson;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base for converters between models and their JSON form.
 */
public abstract class HillaBaseGsonConverterFactory {


    /**
     * مدل را به ردسپانس فرمت متناظرش تبدیل میکند
     *
     * @param poModel مدلی که باید به ردسپانس فرمت متناظرش تبدیل شود
     * @param objectOutputStream  اوتپوتس ردسپانسی که ایجاد میشود
     * @param <T> تایپ مدل
     * @throws IOException هرگونه خطای I/O که میتواند رخ دهد
     */
    public abstract <T> void modelToJsonConverter(final T poModel, OutputStream objectOutputStream) throws IOException;

    /**
     * کانورت ردسپانستی با فرمت مشخص شده به مدلی با تایپ پاس داده شده
     *
     * @param poBody بدنه ردسپانس که باید کانورت شود
     * @param poType نوع کلاسی که میبایست ردسپانس به آن کانورت شود
     * @param <T> تایپ مدل
     * @return آبجکتی از تایپ خواسته شده حاصل از کانورت ردسپانس
     * @throws JsonSyntaxException هرگونه خطای پارس JSON که میتواند رخ دهد
     */
    public abstract <T> T jsonToModelConverter(String poBody, Class<T> poType) throws JsonSyntaxException;
}
