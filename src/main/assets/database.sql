-- Schema and first data of the app's database, run once on the first start.
CREATE TABLE catelog (id INTEGER PRIMARY KEY, name TEXT, position INTEGER);
CREATE TABLE topic (id INTEGER PRIMARY KEY, type INTEGER, name TEXT, author TEXT, content TEXT, image TEXT, favourite INTEGER DEFAULT 0, show INTEGER DEFAULT 1);
CREATE TABLE author (name TEXT, image TEXT);
CREATE TABLE Quote (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT, author TEXT, date TEXT, time TEXT, favourite INTEGER DEFAULT 0);
CREATE TABLE User (id TEXT, frist_name TEXT, last_name TEXT, email TEXT, gender TEXT);
CREATE TABLE Favourite (id_post TEXT);
INSERT INTO catelog (id, name, position) VALUES (31, 'Greetings', 0), (32, 'Shopping', 1), (33, 'Travel', 2);
INSERT INTO author (name, image) VALUES ('Anna Lee', ''), ('Minh Trần', ''), ('David Brown', '');
INSERT INTO topic (id, type, name, author, content, image, favourite, show) VALUES
(1, 31, 'Saying hello', 'Anna Lee', 'Hello! How are you today? - Xin chào! Hôm nay bạn thế nào?', '', 0, 1),
(2, 31, 'Introducing yourself', 'Minh Trần', 'My name is Minh. Nice to meet you. - Tôi tên là Minh. Rất vui được gặp bạn.', '', 1, 1),
(3, 31, 'Saying goodbye', 'Anna Lee', 'See you later, have a nice day! - Hẹn gặp lại, chúc một ngày tốt lành!', '', 0, 1),
(4, 32, 'Asking the price', 'David Brown', 'How much is this shirt? - Cái áo này giá bao nhiêu?', '', 0, 1),
(5, 32, 'Paying', 'Minh Trần', 'Can I pay by card? - Tôi trả bằng thẻ được không?', '', 0, 1),
(6, 33, 'At the airport', 'David Brown', 'Where is the check-in counter? - Quầy làm thủ tục ở đâu?', '', 0, 1),
(7, 33, 'Asking the way', 'Anna Lee', 'Excuse me, how do I get to the station? - Xin lỗi, đi đến nhà ga thế nào?', '', 0, 1);
